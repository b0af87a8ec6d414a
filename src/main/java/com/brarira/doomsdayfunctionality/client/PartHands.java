package com.brarira.doomsdayfunctionality.client;

import com.brarira.doomsdayfunctionality.parts.Rigs;

import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

/**
 * The first-person hand for rig moves the player caused. Behind PackEngine's soft
 * dependency, because the hand is a PackEngine rig; without it the moves run handless.
 */
public final class PartHands {

    private PartHands() {
    }

    /** PackEngine is optional; the hand is only used when its classes are present. */
    private static final boolean PACK_ENGINE = PartHands.class.getClassLoader()
            .getResource("com/brarira/packengine/client/PackEngineRig.class") != null;
    /**
     * How long the hand is drawn after a clip starts, in milliseconds.
     */
    private static final long CLIP = 1000L;
    /** How long after a click a move still counts as the player's doing. */
    private static final long ANSWER = 750L;
    /** Largest squared distance between the clicked block and the moving one. */
    private static final double REACH = 16.0D;

    /** The last block clicked. */
    private static class_2338 clicked;
    private static long clickedAt;
    /** End time of the current clip. */
    private static long until;

    /** Remembers the block the player last clicked. */
    public static void onClicked(class_2338 pos) {
        clicked = pos.method_10062();
        clickedAt = System.currentTimeMillis();
    }

    /** Plays the hand clip for a move the player caused. */
    public static void onMove(class_2338 pos, boolean opening, Rigs.Rig rig) {
        class_310 minecraft = class_310.method_1551();
        long now = System.currentTimeMillis();
        // REACH is a squared distance, so 16 means within 4 blocks of the click.
        if (!PACK_ENGINE || clicked == null || pos.method_10262(clicked) > REACH) {
            return;
        }
        // Only moves the player caused: a screen is open, or the click was recent.
        boolean clickMove = minecraft.field_1755 != null || now - clickedAt <= ANSWER;
        if (!clickMove) {
            return;
        }
        // A close uses up the click; an open keeps it for the closing move.
        if (!opening) {
            clicked = null;
        }
        // The clip end is set only when the clip really started, so a missing hand leaves active()
        // false.
        if (PartHandsRig.play((opening ? "open_" : "close_") + kind(rig))) {
            until = now + CLIP;
        }
    }

    /** Clip suffix from the first part's motion: slide, hinge on Y, or other hinge. */
    private static String kind(Rigs.Rig rig) {
        // The rig needs at least one part; an empty part list fails here.
        class_2350.class_2351 axis = rig.parts().get(0).axis();
        if (axis == null) {
            return "drawer";
        }
        return axis == class_2350.class_2351.field_11052 ? "door" : "panel";
    }

    public static void tick() {
        // While a screen is open, keep the click fresh.
        if (class_310.method_1551().field_1755 != null && clicked != null) {
            // Because the click is refreshed while a screen is open, a move up to 750 ms after the
            // screen closes still counts.
            clickedAt = System.currentTimeMillis();
        }
    }

    /** Whether the hand should be drawn: a clip is running, in first person, not spectating. */
    public static boolean active() {
        class_310 minecraft = class_310.method_1551();
        return PACK_ENGINE
                && System.currentTimeMillis() < until
                && minecraft.field_1724 != null
                && !minecraft.field_1724.method_7325()
                && minecraft.field_1690.method_31044().method_31034();
    }

    /**
     * Call this only while active() is true, because PartHandsRig needs the PackEngine classes.
     */
    public static void render(class_4587 pose, class_4597 buffers, int light) {
        PartHandsRig.render(pose, buffers, light);
    }
}
