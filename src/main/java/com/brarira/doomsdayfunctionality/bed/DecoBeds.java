package com.brarira.doomsdayfunctionality.bed;

import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig;

import java.util.Optional;

import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2244;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Sleeping in the decoration beds: clicking one puts the player to sleep in it, and it can
 * serve as a respawn point like a vanilla bed.
 */
public final class DecoBeds {

    /** Blocks that work as beds. */
    public static final class_6862<class_2248> BEDS =
            class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("doomsday_functionality", "beds"));

    private DecoBeds() {
    }

    /** Does this state work as a bed: tagged, and with a horizontal facing to find its head by? */
    public static boolean isBed(class_2680 state) {
        // Both checks are needed because headDirection reads the facing. A tagged block without
        // that property would fail there.
        return state.method_26164(BEDS) && state.method_28498(class_2383.field_11177);
    }

    /** The head lies opposite the block's facing. */
    public static class_2350 headDirection(class_2680 state) {
        return state.method_11654(class_2383.field_11177).method_10153();
    }

    /** Starts sleeping when the feature is on and the block is a bed; otherwise passes the click on. */
    public static class_1269 onUse(class_1657 player, class_1937 level, class_2338 pos, class_2680 state) {
        // Passing the click on lets the block's own use handling run when beds are off or this is
        // not a bed.
        if (!DoomsdayCommonConfig.BEDS_SLEEPABLE.get() || !isBed(state)) {
            return class_1269.field_5811;
        }
        // On the client side only success is returned; the sleep itself is started on the server.
        if (level.field_9236) {
            return class_1269.field_5812;
        }
        player.method_7269(pos).ifRight(unit -> {
            // Lie over the head block, at bed height.
            class_2338 head = pos.method_10093(headDirection(state));
            // For example, a head block at x=10, z=-3 gives 10.5, -3.5. The y value is the clicked
            // block's y plus 11/16 (0.6875).
            player.method_5859(head.method_10263() + 0.5D, pos.method_10264() + 0.6875D, head.method_10260() + 0.5D);
        }).ifLeft(problem -> {
            // A failure that has no message shows nothing to the player.
            if (problem.method_19206() != null) {
                player.method_7353(problem.method_19206(), true);
            }
        });
        return class_1269.field_5812;
    }

    /**
     * Whether the bed can serve as a respawn point: not forced, the feature on, still a bed,
     * and a dimension where beds may set the spawn.
     */
    public static boolean canRespawn(class_3218 level, class_2338 pos, boolean forced) {
        // A forced respawn never counts here, whatever the block is.
        return !forced
                && DoomsdayCommonConfig.BEDS_SLEEPABLE.get()
                && isBed(level.method_8320(pos))
                && class_2244.method_27352(level);
    }

    /** Where to stand up: vanilla's bed search around the block. */
    public static Optional<class_243> standUpPosition(class_1299<?> type, class_1937 level, class_2338 pos, float yaw) {
        // The state at pos must still have a facing, or reading the property throws. Callers are
        // expected to have checked isBed.
        class_2350 footSide = level.method_8320(pos).method_11654(class_2383.field_11177);
        return class_2244.method_9484(type, level, pos, footSide, yaw);
    }
}
