package com.brarira.doomsdayfunctionality.client;

import com.brarira.doomsdayfunctionality.parts.Rigs;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.class_1087;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_761;
import net.minecraft.class_776;
import net.minecraft.class_777;
import net.minecraft.class_7833;

import org.joml.Vector3f;

/**
 * Client-side animation of rig blocks: when a block's parts value enters an opening or
 * closing state, its parts are drawn sliding or turning until the move has settled.
 */
public final class PartAnimator {

    private PartAnimator() {
    }

    /**
     * Length of one open or close move, in milliseconds.
     */
    private static final long DURATION = 400L;
    /** Delay before a move with no previous motion starts. */
    private static final long DELAY = 300L;
    /** How long a settled move keeps rendering past its end. */
    private static final long HOLD = 150L;
    /** Moves farther than this from the camera are not drawn. */
    private static final double MAX_DISTANCE = 96.0D;

    private static final Map<class_2338, Motion> MOVING = new HashMap<>();
    private static final class_5819 RANDOM = class_5819.method_43047();
    /**
     * The trailing null also fetches the quads that have no cull face.
     */
    private static final class_2350[] FACES = {class_2350.field_11033, class_2350.field_11036, class_2350.field_11043,
            class_2350.field_11035, class_2350.field_11039, class_2350.field_11034, null};

    /** A block changed. No rig, no animation: only rig blocks move. */
    public static void onBlockChanged(class_2338 pos, class_2680 oldState, class_2680 newState) {
        // A block that stops being a rig drops any running move at once.
        if (Rigs.of(newState) == null) {
            MOVING.remove(pos);
            return;
        }
        int parts = newState.method_11654(Rigs.parts(newState));
        Motion current = MOVING.get(pos);
        // Parts values 2 and 3 are the opening and closing states. Other values are treated as
        // settled.
        if (parts == Rigs.OPENING || parts == Rigs.CLOSING) {
            boolean opening = parts == Rigs.OPENING;
            // Let the first-person hand follow the move.
            PartHands.onMove(pos, opening, Rigs.of(newState));
            long now = System.currentTimeMillis();
            // Reversing mid-move resumes from the current progress, so the part does not jump. For
            // example, reopening at progress 0.25 gives start = now - 0.25 * 400 = now - 100 ms.
            long start = current == null
                    ? now + DELAY
                    : now - (long) ((opening ? current.progress() : 1F - current.progress()) * DURATION);
            MOVING.put(pos.method_10062(), new Motion(opening, start));
        } else if (current != null && current.settleAt == 0L) {
            current.settleAt = Math.max(System.currentTimeMillis(), current.start + DURATION) + HOLD;
        }
    }

    public static void render(class_4587 poseStack, class_4184 camera) {
        class_310 minecraft = class_310.method_1551();
        class_638 level = minecraft.field_1687;
        // With no world loaded, any leftover moves are dropped.
        if (MOVING.isEmpty() || level == null) {
            MOVING.clear();
            return;
        }
        class_243 camPos = camera.method_19326();
        class_776 dispatcher = minecraft.method_1541();
        class_4597.class_4598 buffers = minecraft.method_22940().method_23000();
        // All moves share one buffer, which is flushed once after the loop.
        class_4588 consumer = buffers.getBuffer(class_1921.method_23579());
        long now = System.currentTimeMillis();

        Iterator<Map.Entry<class_2338, Motion>> it = MOVING.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<class_2338, Motion> entry = it.next();
            class_2338 pos = entry.getKey();
            Motion motion = entry.getValue();
            class_2680 state = level.method_8320(pos);
            Rigs.Rig rig = Rigs.of(state);
            // A settled move is removed only once its hold has passed.
            if (rig == null || (motion.settleAt != 0L && now >= motion.settleAt)) {
                it.remove();
                continue;
            }
            // The distances are compared squared, so 96 blocks becomes 9216.
            if (pos.method_19770(camPos) > MAX_DISTANCE * MAX_DISTANCE) {
                continue;
            }
            poseStack.method_22903();
            poseStack.method_22904(pos.method_10263() - camPos.field_1352, pos.method_10264() - camPos.field_1351,
                    pos.method_10260() - camPos.field_1350);
            int value = state.method_11654(Rigs.parts(state));
            if ((value == Rigs.OPEN || value == Rigs.CLOSED) && now >= motion.start + DURATION) {
                // Open or closed and past the move's end: the plain block model.
                dispatcher.method_3350().method_3374(level, dispatcher.method_3349(state), state,
                        pos, poseStack, consumer, false, RANDOM, state.method_26190(pos), class_4608.field_21444);
                poseStack.method_22909();
                continue;
            }

            // Mid-motion: each part with its own eased offset.
            float t = ease(motion.progress());
            // Part models are looked up facing north; the block's yaw is applied to the pose instead.
            class_2680 targetFacing = state.method_11657(class_2741.field_12481, class_2350.field_11043);
            poseStack.method_46416(0.5F, 0.5F, 0.5F);
            // This rotates about the block centre: translate in, rotate, translate back.
            poseStack.method_22907(class_7833.field_40716.rotationDegrees(-Rigs.yaw(state)));
            poseStack.method_46416(-0.5F, -0.5F, -0.5F);
            for (int i = 0; i < rig.parts().size(); i++) {
                // Part models sit at parts values 4 and up, one for each part in rig order.
                class_2680 partState = targetFacing.method_11657(Rigs.parts(targetFacing), Rigs.FIRST_PART + i);
                class_1087 model = dispatcher.method_3349(partState);
                poseStack.method_22903();
                apply(poseStack, rig.parts().get(i), t);
                draw(level, pos, state, model, partState, poseStack, consumer);
                poseStack.method_22909();
            }
            poseStack.method_22909();
        }
        // The buffer is flushed here so the moving parts are drawn in this frame.
        buffers.method_22994(class_1921.method_23579());
    }

    /** Draws one part's quads with the block's light, shading and tint. */
    private static void draw(class_638 level, class_2338 pos, class_2680 state, class_1087 model,
                             class_2680 partState, class_4587 poseStack, class_4588 consumer) {
        class_4587.class_4665 last = poseStack.method_23760();
        int light = class_761.method_23794(level, pos);
        for (class_2350 face : FACES) {
            // Each face is reseeded with the block's seed, so random model variants match the
            // placed block.
            RANDOM.method_43052(state.method_26190(pos));
            for (class_777 quad : model.method_4707(partState, face, RANDOM)) {
                Vector3f normal = last.method_23762().transform(
                        new Vector3f(quad.method_3358().method_10148(), quad.method_3358().method_10164(), quad.method_3358().method_10165())
                ).normalize();
                float shade = quad.method_24874() ? shade(level, normal) : 1.0F;
                float r = shade;
                float g = shade;
                float b = shade;
                if (quad.method_3360()) {
                    // The tint is packed as 0xRRGGBB. For example, 0x80FF00 gives r 0.5, g 1 and b
                    // 0.
                    int tint = class_310.method_1551().method_1505().method_1697(state, level, pos, quad.method_3359());
                    r *= (tint >> 16 & 255) / 255.0F;
                    g *= (tint >> 8 & 255) / 255.0F;
                    b *= (tint & 255) / 255.0F;
                }
                consumer.method_22919(last, quad, r, g, b, 1.0F, light, class_4608.field_21444);
            }
        }
    }

    /** The block's directional shading rebuilt in the current pose. */
    private static float shade(class_638 level, Vector3f normal) {
        // Each axis shade is weighted by the squared normal component. These sum to 1 for a
        // normalised normal, so a normal pointing straight up takes the full up shade.
        float up = normal.y() > 0.0F ? level.method_24852(class_2350.field_11036, true) : level.method_24852(class_2350.field_11033, true);
        return normal.x() * normal.x() * level.method_24852(class_2350.field_11034, true)
                + normal.y() * normal.y() * up
                + normal.z() * normal.z() * level.method_24852(class_2350.field_11043, true);
    }

    /** A part without an axis slides by its offset; otherwise it turns about its hinge, around X or Y. */
    private static void apply(class_4587 poseStack, Rigs.Part part, float t) {
        // Offsets are in sixteenths of a block, so 8 means half a block.
        float ox = part.x() / 16F;
        float oy = part.y() / 16F;
        float oz = part.z() / 16F;
        if (part.axis() == null) {
            poseStack.method_46416(ox * t, oy * t, oz * t);
            return;
        }
        // Rotate about the hinge at the part's offset.
        poseStack.method_46416(ox, oy, oz);
        poseStack.method_22907((part.axis() == class_2350.class_2351.field_11048 ? class_7833.field_40714 : class_7833.field_40716)
                .rotationDegrees(part.degrees() * t));
        poseStack.method_46416(-ox, -oy, -oz);
    }

    /** Smootherstep easing. */
    private static float ease(float t) {
        // This computes 6t^5 - 15t^4 + 10t^3. It gives 0 at 0, 0.5 at 0.5 and 1 at 1, with flat
        // slopes at both ends.
        return t * t * t * (t * (t * 6F - 15F) + 10F);
    }

    /** A move in progress: direction, start time and when it stops rendering. */
    private static final class Motion {

        private final boolean opening;
        private final long start;
        /** 0 until the block has settled. */
        private long settleAt;

        private Motion(boolean opening, long start) {
            this.opening = opening;
            this.start = start;
        }

        private float progress() {
            // Progress is clamped to 0..1, so it holds at 0 during the start delay and at 1 past
            // the end. A closing move reads from 1 down to 0.
            float t = Math.max(0F, Math.min(1F, (System.currentTimeMillis() - start) / (float) DURATION));
            return opening ? t : 1F - t;
        }
    }
}
