// Stand-in for Minecraft's Block.
package net.minecraft;

import java.util.List;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2689 stateManager;

    public class_2248(class_4970.Settings settings, class_2769<?>... properties) {
        super(settings);
        stateManager = new class_2689(this, properties);
    }

    public class_2689 method_9595() {
        return stateManager;
    }

    public class_2680 getDefaultState() {
        return stateManager.first();
    }

    public class_5250 method_9518() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return new class_5250("block." + id.method_12836() + "." + id.method_12832());
    }

    @Override
    public class_1792 method_8389() {
        return class_7923.field_41178.method_10223(class_7923.field_41175.method_10221(this));
    }

    /** The outline shape of the state; blocks with a facing turn it with the facing (north is as given). */
    public class_265 shape(class_2680 state) {
        // Minecraft has no shared rotation: the default outline is a full cube and each block
        // overrides it.
        class_265 shape = settings.shape();
        if (!state.method_28498(class_2741.field_12481)) return shape;
        class_2350 facing = state.method_11654(class_2741.field_12481);
        int turns = switch (facing) {
            case field_11034 -> 1;
            case field_11035 -> 2;
            case field_11039 -> 3;
            default -> 0;
        };
        List<class_238> boxes = shape.boxes();
        class_238[] turned = new class_238[boxes.size()];
        for (int i = 0; i < turned.length; i++) {
            class_238 b = boxes.get(i);
            for (int t = 0; t < turns; t++)
                b = new class_238(1 - b.field_1321, b.field_1322, b.field_1323, 1 - b.field_1324, b.field_1325, b.field_1320);
            turned[i] = b;
        }
        return class_265.of(turned);
    }

    /** The block's own use, when nothing else took the click. */
    public class_1269 onUse(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    public void scheduledTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
    }

    public void onEntityCollision(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
    }

    /** Drops the stack as an item at the block. */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        // Records a drop event instead of spawning an item entity, and ignores the block-drops
        // game rule.
        if (!world.field_9236 && !stack.method_7960()) world.drop(pos, stack);
    }
}
