// Stand-in for Minecraft's BedBlock: where beds work and where a sleeper stands up.
package net.minecraft;

import java.util.Optional;

public class class_2244 extends class_2383 {
    public class_2244(class_4970.Settings settings) {
        super(settings);
    }

    /** Beds work where the dimension is natural (the overworld). */
    public static boolean method_27352(class_1937 world) {
        return world.method_27983() == class_1937.field_25179;
    }

    /** The first free spot beside the bed, sides before ends, with solid ground under it. */
    public static Optional<class_243> method_9484(class_1299<?> type, class_1937 world, class_2338 pos, class_2350 facing, float yaw) {
        class_2350 side = facing.rotateYClockwise();
        class_2338[] spots = {pos.method_10093(side), pos.method_10093(side.method_10153()), pos.method_10093(facing),
                pos.method_10093(facing.method_10153())};
        for (class_2338 spot : spots) {
            class_243 at = class_243.method_24955(spot);
            double half = type.width() / 2;
            class_238 box = new class_238(at.field_1352 - half, at.field_1351, at.field_1350 - half,
                    at.field_1352 + half, at.field_1351 + type.height(), at.field_1350 + half);
            if (world.spaceEmpty(box) && !world.method_8320(spot.down()).collisionShape().method_1110())
                return Optional.of(at);
        }
        return Optional.empty();
    }
}
