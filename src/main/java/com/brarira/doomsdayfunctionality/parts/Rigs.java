package com.brarira.doomsdayfunctionality.parts;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2758;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Movement rigs for the faux props: each panel of a {@code parts}-stated model, as a hinge or
 * slide, plus where on the panel the prompt is placed.
 *
 * <p>All numbers are model pixels (16 per block).
 */
public final class Rigs {
    /**
     * The values of the parts property. toggle treats CLOSED and CLOSING as shut.
     */
    public static final int CLOSED = 0, OPEN = 1, OPENING = 2, CLOSING = 3;

    public static final int FIRST_PART = 4;

    /**
     * A null axis marks a sliding panel. Its degrees are then 0, and x, y, z are travel rather
     * than a pivot.
     */
    public record Part(class_2350.class_2351 axis, float x, float y, float z, float degrees) {
        /** A swinging panel: rotates about {@code axis} through {@code (x, y, z)}. */
        static Part swing(class_2350.class_2351 axis, float x, float y, float z, float degrees) {
            return new Part(axis, x, y, z, degrees);
        }

        /** A sliding panel: no rotation, just a {@code (x, y, z)} travel. */
        static Part slide(float x, float y, float z) {
            return new Part(null, x, y, z, 0);
        }

        class_243 moved(class_243 point) {
            if (axis == null) return point.method_1031(x, y, z); // sliding panels only travel
            // Rotates about the pivot by moving the pivot to the origin, turning, and moving back.
            return turned(point.method_1023(x, y, z)).method_1031(x, y, z);
        }

        /**
         * Only the X axis is special-cased; any other axis rotates about Y. For example, Y at 90°
         * turns the front normal (0,0,−1) into (−1,0,0).
         */
        class_243 turned(class_243 v) {
            if (axis == null) return v;
            double a = Math.toRadians(degrees), c = Math.cos(a), s = Math.sin(a);
            return axis == class_2350.class_2351.field_11048
                    ? new class_243(v.field_1352, c * v.field_1351 - s * v.field_1350, s * v.field_1351 + c * v.field_1350)
                    : new class_243(c * v.field_1352 + s * v.field_1350, v.field_1351, -s * v.field_1352 + c * v.field_1350);
        }
    }

    /** Where the prompt is placed: a point + outward normal on {@code part}, or on the body for a negative part. */
    public record Anchor(int part, class_243 point, class_243 normal, float thickness) {
        /**
         * A front face points to −Z in model space and has no thickness.
         */
        static Anchor front(int part, float x, float y, float z) {
            return new Anchor(part, new class_243(x, y, z), new class_243(0, 0, -1), 0);
        }

        /** A horizontal face; {@code thickness} is the depth crossed when the face turns to the back. */
        static Anchor top(int part, float x, float y, float z, float thickness) {
            return new Anchor(part, new class_243(x, y, z), new class_243(0, 1, 0), thickness);
        }
    }

    /** A placement for the prompt element, in model-rotated world offsets from the block origin. */
    public record Spot(class_243 pos, float yaw, float pitch) {}

    public record Rig(Anchor anchor, List<Part> parts) {
        Rig(Anchor anchor, Part... parts) {
            this(anchor, List.of(parts));
        }

        /** A prompt for the block in {@code state}, lifted a little off the anchor face. */
        public Spot prompt(class_2680 state, boolean open) {
            // Default lift is 0.15 model pixels.
            return prompt(state, open, 0.15f);
        }

        public Spot prompt(class_2680 state, boolean open, float lift) {
            class_243 point = anchor.point, normal = anchor.normal;
            // Body anchors (negative part) and closed props use the rest position.
            if (open && anchor.part >= 0) {
                Part p = parts.get(anchor.part);
                point = p.moved(point);
                normal = p.turned(normal);
                // a face turned to the back: step through the panel and face the front instead
                if (normal.field_1350 > 0) {
                    point = point.method_1020(normal.method_1021(anchor.thickness));
                    normal = normal.method_1021(-1);
                }
            }
            point = point.method_1019(normal.method_1021(lift));
            double r = Math.toRadians(yaw(state)), c = Math.cos(r), s = Math.sin(r);
            // Converts pixels to blocks about the block centre, then rotates by yaw. With yaw 90,
            // the front-centre point (8, y, 0) lands at (1.0, y/16, 0.5).
            double dx = point.field_1352 / 16 - 0.5, dz = point.field_1350 / 16 - 0.5;
            class_243 pos = new class_243(0.5 + dx * c - dz * s, point.field_1351 / 16, 0.5 + dx * s + dz * c);
            class_243 face = new class_243(normal.field_1352 * c - normal.field_1350 * s, normal.field_1351,
                    normal.field_1352 * s + normal.field_1350 * c); // the normal follows the rotation
            // The clamp stops rounding past ±1 from turning asin into NaN.
            float pitch = (float) Math.toDegrees(-Math.asin(Math.max(-1, Math.min(1, face.field_1351))));
            float facingYaw = (float) Math.toDegrees(Math.atan2(-face.field_1352, face.field_1350));
            if (Math.abs(face.field_1351) > 0.999) facingYaw = 180 + yaw(state); // straight up or down: use the block's yaw
            return new Spot(pos, facingYaw, pitch);
        }
    }

    /**
     * Keyed by block path in the doomsday_decoration namespace and filled once in the static
     * block.
     */
    private static final Map<String, Rig> RIGS = new HashMap<>();
    static {
        RIGS.put("woodencabinet", new Rig(Anchor.front(-1, 8, 11.5f, 0),
                Part.swing(class_2350.class_2351.field_11052, 15.5f, 8.03125f, 1, -45), Part.swing(class_2350.class_2351.field_11052, 0.5f, 8.03125f, 1, 22.5f)));
        RIGS.put("metalcabinet", new Rig(Anchor.front(-1, 8, 10.25f, 0.25f),
                Part.swing(class_2350.class_2351.field_11052, 15.625f, 7, 1.125f, -22.5f), Part.swing(class_2350.class_2351.field_11052, 0.375f, 7, 1.125f, 67.5f)));
        RIGS.put("cabinet_2", new Rig(Anchor.front(-1, 16, 23, -1),
                Part.swing(class_2350.class_2351.field_11052, 31.8125f, 16, 0, -45), Part.swing(class_2350.class_2351.field_11052, 0.1875f, 16, 0, 67.5f)));
        // Anchored on part 0, so the prompt moves out with the first drawer.
        RIGS.put("woodendrawer", new Rig(Anchor.front(0, 8, 11.5f, -1.5f),
                Part.slide(0, 0, -4), Part.slide(0, 0, -2)));
        RIGS.put("metaldrawer", new Rig(Anchor.front(0, 8, 10, -1),
                Part.slide(0, 0, -4), Part.slide(0, 0, -2)));
        RIGS.put("officedrawers_2", new Rig(Anchor.front(0, 8, 13.5f, 1),
                Part.slide(0, 0, -5), Part.slide(0, -1, -2)));
        RIGS.put("fridge", new Rig(Anchor.front(0, 9, 14, 0),
                Part.swing(class_2350.class_2351.field_11052, 0, 11.5f, 1, 45), Part.swing(class_2350.class_2351.field_11052, 0, 27, 1, 22.5f)));
        // All these ids share one single-panel rig that swings about X.
        for (String id : List.of("discardblackcar_1", "discardgreencar_1", "discardgreycar_1",
                "discardredcar_1", "front_blue_sedan", "frontblacksedan", "frontgraysedan",
                "frontgreensedan", "frontkhakisedan", "frontredsedan", "frontwhitesedan", "taxi_1"))
            RIGS.put(id, new Rig(Anchor.top(0, 8, 17, 0, 1),
                    Part.swing(class_2350.class_2351.field_11048, 8, 17, 10.5f, 45)));
        for (String id : List.of("discardblackcar_2", "discardbluecar_2", "discardgreycar_2",
                "discardredcar_2", "discardwhitecar_2", "rear_blue_sedan", "rearblacksedan",
                "reargraysedan", "reargreensedan", "rearkhakisedan", "rearredsedan", "rearwhitesedan"))
            RIGS.put(id, new Rig(Anchor.top(0, 8, 17, -7.5f, 2),
                    Part.swing(class_2350.class_2351.field_11048, 8, 17, -2, 45)));
    }

    private Rigs() {}

    /** The rig of a prop with a {@code parts} state, or null for blocks without one. */
    public static Rig of(class_2680 state) {
        // The cheap property check runs before the registry lookup.
        if (parts(state) == null) return null; // no parts property => not a prop rig
        class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
        // Other namespaces, and paths with no rig, give null.
        return id.method_12836().equals("doomsday_decoration") ? RIGS.get(id.method_12832()) : null;
    }

    /** The blockstate {@code parts} property, or null for the non-rigged decorations. */
    public static class_2758 parts(class_2680 state) {
        class_2769<?> property = state.method_26204().method_9595().method_11663("parts");
        // A "parts" property that is not an integer property counts as none.
        return property instanceof class_2758 ints ? ints : null;
    }

    /** Horizontal yaw of the model, from the block's facing. */
    public static float yaw(class_2680 state) {
        // The block needs the horizontal facing property, because reading a missing property
        // throws. Facings not listed give 0.
        return switch (state.method_11654(class_2741.field_12481)) {
            case field_11034 -> 90; case field_11035 -> 180; case field_11039 -> 270; default -> 0;
        };
    }
}
