/*
 * Registers each block under the doomsday_decoration namespace with an item of the same id and
 * collects the blocks in BLOCKS; once BLOCKS holds any, later register() calls return at once. A
 * rigged prop's parts property runs from 0 to 3 plus its part count, so 0 to 5 for the two-part
 * wooden cabinet.
 */
package standin;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1761;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2383;
import net.minecraft.class_2498;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Stand-in for the decoration mod (namespace doomsday_decoration), not its code: a handful of its
 * blocks as the jobs need them - rigged props whose parts open and close, plain lootables, a storage
 * crate, seats, a bed and barbed wire - and its creative tab.
 */
public final class Decoration {
    public static final class_5321<class_1761> TAB = class_5321.method_29179(class_7924.field_44688,
            class_2960.method_60655("doomsday_decoration", "doomsday_decoration"));
    public static final List<class_2248> BLOCKS = new ArrayList<>();
    private static final class_265 FULL = class_265.FULL;

    private Decoration() {
    }

    /** A rigged prop: parts 0 closed, 1 open, 2 opening, 3 closing, 4 and up each part's model. */
    public static final class Rigged extends class_2383 {
        private final class_2758 parts;

        private Rigged(class_2498 sounds, int partCount) {
            this(sounds, class_2758.of("parts", 0, 3 + partCount));
        }

        private Rigged(class_2498 sounds, class_2758 parts) {
            super(class_4970.Settings.of(sounds, FULL), parts);
            this.parts = parts;
        }

        /** A move settles: opening becomes open, closing becomes closed. */
        @Override
        public void scheduledTick(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
            int value = state.method_11654(parts);
            if (value == 2 || value == 3) world.method_8652(pos, state.method_11657(parts, value == 2 ? 1 : 0), 3);
        }
    }

    static void register() {
        if (!BLOCKS.isEmpty()) return;
        add("woodencabinet", new Rigged(class_2498.field_11547, 2));
        add("woodendrawer", new Rigged(class_2498.field_11547, 2));
        add("fridge", new Rigged(class_2498.field_11533, 2));
        add("metalcabinet", new Rigged(class_2498.field_11533, 2));
        add("frontblacksedan", new Rigged(class_2498.field_11533, 1));
        add("atm", new class_2383(class_4970.Settings.of(class_2498.field_11533, FULL)));
        add("woodencrate", new class_2383(class_4970.Settings.of(class_2498.field_11547, FULL)));
        add("picnic_bench", new class_2383(class_4970.Settings.of(class_2498.field_11547, class_265.of(new class_238(0, 0, -1, 1, 0.5625, 2)))));
        add("woodenchair", new class_2383(class_4970.Settings.of(class_2498.field_11547, class_265.of(new class_238(0.125, 0, 0.125, 0.875, 0.5625, 0.875)))));
        add("abandonedbed", new class_2383(class_4970.Settings.of(class_2498.field_11547, class_265.of(new class_238(0, 0, 0, 1, 0.5625, 1)))));
        add("barbedwire", new class_2248(new class_4970.Settings(class_2498.field_11533, class_265.of(new class_238(0, 0, 0, 1, 0.5, 1)), false)));
    }

    private static void add(String path, class_2248 block) {
        class_2960 id = class_2960.method_60655("doomsday_decoration", path);
        class_2378.method_10230(class_7923.field_41175, id, block);
        class_2378.method_10230(class_7923.field_41178, id, new class_1792(new class_1792.class_1793()));
        BLOCKS.add(block);
    }
}
