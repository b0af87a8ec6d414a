package com.brarira.doomsdayfunctionality.client;

import com.brarira.packengine.client.PackEngineRig;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_7923;
import net.minecraft.class_811;

/**
 * The first-person hand as a PackEngine rig. PackEngine is a soft dependency, so this class
 * is only reached after {@link PartHands} found PackEngine on the class path.
 */
final class PartHandsRig {

    private PartHandsRig() {
    }

    private static final class_2960 HAND = class_2960.method_12829("packengine:doomsday_functionality_hand_left");
    private static final String RIG = "doomsday_functionality";

    /** Where the hand sits in the first-person view. */
    private static final float ANCHOR_X = 0.56F;
    private static final float ANCHOR_Y = -0.52F;
    private static final float ANCHOR_Z = -0.72F;

    /**
     * The stack starts empty, so the first stack() call builds it.
     */
    private static class_1799 stack = class_1799.field_8037;

    /** The hand item, built on first use and rebuilt while it is still empty. */
    private static class_1799 stack() {
        if (stack.method_7960()) {
            // The build is retried on every call while the result stays empty, so a hand that is
            // not available yet can appear later.
            stack = PackEngineRig.stack(class_7923.field_41178.method_10223(HAND), RIG);
        }
        return stack;
    }

    /** Plays a clip on the hand; false when there is no hand or the clip did not start. */
    static boolean play(String clip) {
        // stack() is called twice here; after the first call the second returns the stored hand.
        return !stack().method_7960() && PackEngineRig.play(stack(), clip, 1);
    }

    static void render(class_4587 pose, class_4597 buffers, int light) {
        class_310 minecraft = class_310.method_1551();
        // The pose is pushed and popped around the anchor, so the caller's pose is left unchanged.
        pose.method_22903();
        pose.method_46416(ANCHOR_X, ANCHOR_Y, ANCHOR_Z);
        minecraft.method_1561().method_43336().method_3233(minecraft.field_1724, stack(),
                class_811.field_4322, false, pose, buffers, light);
        pose.method_22909();
    }
}
