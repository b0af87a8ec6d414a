/*
 * Keeps magnifying-glass prompts on closed, searchable rig blocks near the player in step with the
 * world, one client tick at a time. Each tick first walks the shown prompts, forgetting any the
 * interaction API no longer reports active and removing any whose block is no longer wanted. Then,
 * every eleventh tick, it scans a box around the player and shows a prompt for each wanted block
 * not yet shown. SHOWN, keyed by packed block position, is the only record of what is up, and
 * clear empties it when there is no player or level or the player is spectating.
 */
package com.brarira.doomsdayfunctionality.client;

import com.brarira.doomsdayfunctionality.parts.Rigs;
import com.brarira.interactapi.api.InteractAPI;
import com.brarira.interactapi.api.InteractionPrompt;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_638;

/**
 * Interaction-API search prompts on closed, searchable rig blocks near the player: shown when
 * the player comes close, removed again when no longer wanted.
 */
public final class PartPrompts {

    private PartPrompts() {
    }

    private static final class_2960 SEARCH = class_2960.method_12829("interactapi:textures/gui/magnifying_glass.png");
    private static final int RANGE = 8;
    private static final int RESCAN = 10;
    private static final float LIFT = 4F;

    /** Shown prompt id per block position. */
    private static final Map<Long, class_2960> SHOWN = new HashMap<>();
    private static int untilScan;

    public static void tick() {
        class_310 minecraft = class_310.method_1551();
        if (minecraft.field_1724 == null || minecraft.field_1687 == null || minecraft.field_1724.method_7325()) {
            clear();
            return;
        }
        class_638 level = minecraft.field_1687;
        class_2338 center = minecraft.field_1724.method_24515();

        // Drop prompts that expired or are no longer wanted.
        Iterator<Map.Entry<Long, class_2960>> shown = SHOWN.entrySet().iterator();
        while (shown.hasNext()) {
            Map.Entry<Long, class_2960> entry = shown.next();
            class_2338 pos = class_2338.method_10092(entry.getKey());
            // An expired prompt is only forgotten here, since the API no longer holds it.
            if (!InteractAPI.isPromptActive(entry.getValue())) {
                shown.remove(); // expired on its own
            } else if (!wanted(level, pos, center)) {
                InteractAPI.removePrompt(entry.getValue());
                shown.remove();
            }
        }

        // untilScan starts at 0, so the first tick scans and sets it to 10. The next ten ticks
        // count 10 down to 1 and return, so a scan runs every 11th tick.
        if (untilScan-- > 0) {
            return;
        }
        untilScan = RESCAN;
        // The box is RANGE blocks each way across and RANGE / 2 = 4 up and down, so it is 17 by 9
        // by 17 blocks.
        for (class_2338 pos : class_2338.method_10097(center.method_10069(-RANGE, -RANGE / 2, -RANGE),
                center.method_10069(RANGE, RANGE / 2, RANGE))) {
            if (!SHOWN.containsKey(pos.method_10063()) && wanted(level, pos, center)) {
                show(level, pos.method_10062());
            }
        }
    }

    private static boolean wanted(class_638 level, class_2338 pos, class_2338 center) {
        // Both the cleanup and the scan use this check, so a prompt goes away once its block
        // opens, loses its rig or stops being searchable.
        if (!pos.method_19771(center, 10.0D) || !level.method_8477(pos)) {
            return false;
        }
        class_2680 state = level.method_8320(pos);
        return Rigs.of(state) != null
                && state.method_11654(Rigs.parts(state)) == Rigs.CLOSED
                && SearchMarks.searchable(level, pos, state);
    }

    private static void show(class_638 level, class_2338 pos) {
        class_2680 state = level.method_8320(pos);
        class_243 at = Rigs.of(state).prompt(state, false, LIFT).pos()
                .method_1031(pos.method_10263(), pos.method_10264(), pos.method_10260());
        // A cheap bob out of the block's phase, so the markers do not pulse in lockstep.
        double phase = (pos.method_10063() % 628L) / 100D;
        // The hex of the packed position gives each block its own prompt id, so a second show for
        // the same block cannot clash with another block's prompt.
        class_2960 id = class_2960.method_12829("doomsday_functionality:search_" + Long.toHexString(pos.method_10063()));
        InteractAPI.showPrompt(id,
                InteractionPrompt.builder()
                        .dynamicPosition(() -> at.method_1031(0D, Math.sin(System.currentTimeMillis() / 450D + phase) * 0.025D, 0D))
                        .faceCamera()
                        .verticalOffset(0F)
                        .texture(SEARCH)
                        .scale(0.25F)
                        .maxDistance(RANGE)
                        .fadeDistance(2F)
                        .fullBright(true)
                        .build());
        SHOWN.put(pos.method_10063(), id);
    }

    private static void clear() {
        // Each prompt is taken down in the API before its id is forgotten.
        SHOWN.values().forEach(InteractAPI::removePrompt);
        SHOWN.clear();
    }
}
