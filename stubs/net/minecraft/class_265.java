// Stand-in for Minecraft's VoxelShape: a list of boxes in block coordinates.
package net.minecraft;

import java.util.List;

public final class class_265 {
    public static final class_265 EMPTY = new class_265(List.of());
    public static final class_265 FULL = of(new class_238(0, 0, 0, 1, 1, 1));
    private final List<class_238> boxes;

    private class_265(List<class_238> boxes) {
        this.boxes = boxes;
    }

    public static class_265 of(class_238... boxes) {
        return new class_265(List.of(boxes));
    }

    public List<class_238> boxes() {
        return boxes;
    }

    public boolean method_1110() {
        return boxes.isEmpty();
    }

    public class_238 method_1107() {
        if (boxes.isEmpty()) throw new UnsupportedOperationException("No bounds for empty shape.");
        double x1 = 1e9, y1 = 1e9, z1 = 1e9, x2 = -1e9, y2 = -1e9, z2 = -1e9;
        for (class_238 b : boxes) {
            x1 = Math.min(x1, b.field_1323); y1 = Math.min(y1, b.field_1322); z1 = Math.min(z1, b.field_1321);
            x2 = Math.max(x2, b.field_1320); y2 = Math.max(y2, b.field_1325); z2 = Math.max(z2, b.field_1324);
        }
        return new class_238(x1, y1, z1, x2, y2, z2);
    }

    /** The nearest hit of the segment on the shape placed at pos, or null. */
    public class_3965 method_1092(class_243 from, class_243 to, class_2338 pos) {
        // Minecraft gives null for a segment under about 3e-4 long and flags a start inside the
        // shape; here both give the earliest box entry, the start itself when inside, and no hit
        // face is worked out.
        class_243 best = null;
        double bestT = Double.MAX_VALUE;
        for (class_238 local : boxes) {
            class_238 b = local.offset(pos.method_10263(), pos.method_10264(), pos.method_10260());
            double[] lo = {b.field_1323, b.field_1322, b.field_1321}, hi = {b.field_1320, b.field_1325, b.field_1324};
            double[] o = {from.field_1352, from.field_1351, from.field_1350};
            double[] d = {to.field_1352 - o[0], to.field_1351 - o[1], to.field_1350 - o[2]};
            double t0 = 0, t1 = 1;
            for (int a = 0; a < 3 && t0 <= t1; a++) {
                if (Math.abs(d[a]) < 1e-12) {
                    if (o[a] < lo[a] || o[a] > hi[a]) t0 = 2;
                    continue;
                }
                double ta = (lo[a] - o[a]) / d[a], tb = (hi[a] - o[a]) / d[a];
                t0 = Math.max(t0, Math.min(ta, tb));
                t1 = Math.min(t1, Math.max(ta, tb));
            }
            if (t0 <= t1 && t0 < bestT) {
                bestT = t0;
                best = new class_243(o[0] + d[0] * t0, o[1] + d[1] * t0, o[2] + d[2] * t0);
            }
        }
        return best == null ? null : new class_3965(best, pos);
    }
}
