// Stand-in for PackEngine's client rig API: hand stacks for a rig that play its named clips.
package com.brarira.packengine.client;

import com.brarira.packengine.PackEngine;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

public final class PackEngineRig {
    /** The hand stacks made by stack(), with their rig. */
    private static final Map<class_1799, String> HANDS = new IdentityHashMap<>();
    private static String lastClip;

    private PackEngineRig() {
    }

    /** A hand stack of the item driven by the rig; empty when the item is air/unregistered or the rig unknown. */
    public static class_1799 stack(class_1792 item, String rig) {
        class_1799 stack = new class_1799(item);
        if (stack.method_7960() || PackEngine.clips(rig).isEmpty()) {
            return class_1799.field_8037;
        }
        HANDS.put(stack, rig);
        return stack;
    }

    /** Starts the clip on the hand at the given speed; false unless the stack is a hand whose rig has the clip. */
    public static boolean play(class_1799 stack, String clip, int speed) {
        String rig = HANDS.get(stack);
        if (rig == null || speed <= 0 || !PackEngine.clips(rig).contains(clip)) {
            return false;
        }
        lastClip = clip;
        return true;
    }

    /** Stand-in only: the clip last started, or null. */
    public static String lastClip() {
        return lastClip;
    }
}
