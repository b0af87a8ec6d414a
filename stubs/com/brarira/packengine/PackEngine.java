// Stand-in for PackEngine's start: defines its rigs (with their clips) and registers each rig's hand item.
package com.brarira.packengine;

import java.util.Map;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class PackEngine {
    /** Rig name -> the clips it can play. */
    private static final Map<String, Set<String>> RIGS = Map.of(
            "doomsday_functionality", Set.of("open_drawer", "close_drawer", "open_door", "close_door",
                    "open_panel", "close_panel"));

    private static boolean loaded;

    private PackEngine() {
    }

    /** Registers the left-hand item {@code packengine:<rig>_hand_left} of every rig. */
    public static void init() {
        RIGS.keySet().forEach(rig -> class_2378.method_10230(class_7923.field_41178,
                class_2960.method_60655("packengine", rig + "_hand_left"), new class_1792(new class_1792.class_1793())));
        loaded = true;
    }

    /** The clips of a rig; none before init() or for an unknown rig. */
    public static Set<String> clips(String rig) {
        return loaded ? RIGS.getOrDefault(rig, Set.of()) : Set.of();
    }
}
