// Stand-in for Minecraft's BlockPos, with the game's packing into a long.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public static class_2338 ofFloored(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10062() {
        return this;
    }

    public long method_10063() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL;
    }

    public static class_2338 method_10092(long packed) {
        return new class_2338((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10093(class_2350 direction) {
        return method_10069(direction.method_10148(), direction.method_10164(), direction.method_10165());
    }

    public class_2338 up() {
        return method_10069(0, 1, 0);
    }

    public class_2338 down() {
        return method_10069(0, -1, 0);
    }

    public class_243 method_46558() {
        return class_243.method_24953(this);
    }

    /** Every position in the box between the two corners. */
    public static Iterable<class_2338> method_10097(class_2338 from, class_2338 to) {
        // Builds a list of new positions; Minecraft's iterates lazily, reusing one mutable
        // position, so callers there must copy to keep them.
        List<class_2338> all = new ArrayList<>();
        for (int x = Math.min(from.x, to.x); x <= Math.max(from.x, to.x); x++)
            for (int y = Math.min(from.y, to.y); y <= Math.max(from.y, to.y); y++)
                for (int z = Math.min(from.z, to.z); z <= Math.max(from.z, to.z); z++) all.add(new class_2338(x, y, z));
        return all;
    }
}
