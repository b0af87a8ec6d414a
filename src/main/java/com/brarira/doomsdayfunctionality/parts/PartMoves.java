/*
 * Moves a rigged decoration between the four Rigs parts values. open, close and toggle start a
 * transition: they write OPENING or CLOSING, schedule a block tick TICKS later, and play a sound
 * chosen by prop kind. shut writes CLOSED directly, with no tick or sound. Every entry point
 * rereads the state at pos and does nothing unless Rigs.of finds a rig.
 */
package com.brarira.doomsdayfunctionality.parts;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2758;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_7923;

/** Drives a rigged prop's {@code parts} state one step. */
public final class PartMoves {
    /** Ticks a move takes. */
    public static final int TICKS = 14;

    /**
     * Built once at class load, holding ten sound events keyed like "drawer_open".
     */
    private static final Map<String, class_3414> SOUNDS = sounds();

    private PartMoves() {}

    public static void open(class_3218 world, class_2338 pos) { move(world, pos, true); }

    public static void close(class_3218 world, class_2338 pos) { move(world, pos, false); }

    public static void toggle(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (Rigs.of(state) != null) {
            int parts = state.method_11654(Rigs.parts(state));
            // CLOSED or CLOSING picks opening; OPEN or OPENING picks closing.
            move(world, pos, parts == Rigs.CLOSED || parts == Rigs.CLOSING);
        }
    }

    private static void move(class_3218 world, class_2338 pos, boolean open) {
        class_2680 state = world.method_8320(pos);
        if (Rigs.of(state) == null) return;
        class_2758 property = Rigs.parts(state);
        int parts = state.method_11654(property);
        // Skips a request already done or underway. For example, open while OPENING returns here,
        // while open during CLOSING reverses the move.
        if (parts == (open ? Rigs.OPEN : Rigs.CLOSED) || parts == (open ? Rigs.OPENING : Rigs.CLOSING)) return;
        // Flag 2 is passed to method_8652.
        world.method_8652(pos, state.method_11657(property, open ? Rigs.OPENING : Rigs.CLOSING), 2);
        // The tick goes to the block of the old state after 14 ticks.
        world.method_39279(pos, state.method_26204(), TICKS);
        // kind always returns one of the five mapped kinds, so the lookup finds an entry.
        class_3414 sound = SOUNDS.get(kind(state) + (open ? "_open" : "_close"));
        // Volume 0.8. Pitch is 0.95 plus a tenth of a random float from the world's method_8409.
        world.method_8396(null, pos, sound, class_3419.field_15245,
                0.8F, 0.95F + world.method_8409().method_43057() * 0.1F);
    }

    /** Resets a rigged prop's {@code parts} state to closed. */
    public static void shut(class_3218 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        // Writes only when not already CLOSED.
        if (Rigs.of(state) != null && state.method_11654(Rigs.parts(state)) != Rigs.CLOSED)
            world.method_8652(pos, state.method_11657(Rigs.parts(state), Rigs.CLOSED), 2);
    }

    private static String kind(class_2680 state) {
        String id = class_7923.field_41175.method_10221(state.method_26204()).method_12832();
        // Checks run in order. "officedrawers_2" matches drawer, "taxi_1" and "discardredcar_2"
        // match car, and ids with no match fall back to the sound group.
        if (id.contains("drawer")) return "drawer";
        if (id.equals("fridge")) return "fridge";
        if (id.contains("sedan") || id.contains("car_") || id.startsWith("taxi")) return "car";
        return state.method_26231() == class_2498.field_11533 ? "metal" : "wood";
    }

    private static Map<String, class_3414> sounds() {
        Map<String, class_3414> sounds = new HashMap<>();
        // Five kinds times two moves give ten entries, each under the id part.<kind><move>.
        for (String kind : List.of("wood", "metal", "drawer", "fridge", "car"))
            for (String move : List.of("_open", "_close"))
                sounds.put(kind + move, class_3414.method_47908(
                        class_2960.method_60655("doomsday_functionality", "part." + kind + move)));
        return sounds;
    }
}
