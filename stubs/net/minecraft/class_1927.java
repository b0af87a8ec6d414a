// Stand-in for Minecraft's Explosion: collects the blocks in its radius, then destroys them with drops.
package net.minecraft;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

public class class_1927 {
    private final class_1937 field_9187;
    private final class_243 center;
    private final float power;
    private final boolean destroy;
    private final ObjectArrayList<class_2338> affected = new ObjectArrayList<>();

    public class_1927(class_1937 world, class_243 center, float power, boolean destroy) {
        this.field_9187 = world;
        this.center = center;
        this.power = power;
        this.destroy = destroy;
    }

    /** Every non-air block within the power's radius. */
    public void collectBlocks() {
        // Takes every non-air block at y 0 or above within the radius; Minecraft casts rays
        // weakened by blast resistance and chance.
        int r = (int) Math.ceil(power);
        class_2338 origin = class_2338.ofFloored(center.field_1352, center.field_1351, center.field_1350);
        for (class_2338 pos : class_2338.method_10097(origin.method_10069(-r, -r, -r), origin.method_10069(r, r, r)))
            if (pos.method_10264() >= 0 && !field_9187.method_8320(pos).isAir()
                    && class_243.method_24953(pos).method_1025(center) <= power * power) affected.add(pos);
    }

    public boolean method_46667() {
        return destroy;
    }

    public List<class_2338> method_8346() {
        return affected;
    }

    public void method_8350(boolean particles) {
        // Particles are ignored and no sound or fire follows.
        if (!destroy) return;
        for (class_2338 pos : affected) field_9187.method_8651(pos, true, null);
    }
}
