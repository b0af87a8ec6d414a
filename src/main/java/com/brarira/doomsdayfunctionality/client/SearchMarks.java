package com.brarira.doomsdayfunctionality.client;

import com.brarira.doomsdayfunctionality.loot.LootBlocks;
import com.brarira.doomsdayfunctionality.loot.SearchSync;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_7923;

/**
 * The client's view of the searched marks, filled by {@link SearchSync} packets. The prompts
 * read it so only searchable blocks get a magnifying glass.
 */
public final class SearchMarks {

    private SearchMarks() {
    }

    /**
     * Maps each packed position to the day number up to which that block stays searched.
     */
    private static final Map<Long, Long> UNTIL = new HashMap<>();
    /**
     * Holds block ids that are never searchable, replaced on each full sync.
     */
    private static final Set<String> NEVER = new HashSet<>();
    /** Dimension of the last full sync; syncs for any other dimension are ignored. */
    private static String dimension;

    public static void apply(SearchSync sync) {
        // A full sync clears all marks and sets the dimension before its own entries below are
        // applied.
        if (sync.full()) {
            UNTIL.clear();
            dimension = sync.dimension();
            NEVER.clear();
            NEVER.addAll(sync.never());
        }
        if (!sync.dimension().equals(dimension)) {
            return;
        }
        for (int i = 0; i < sync.positions().length; i++) {
            // An until value of 0 clears the mark.
            if (sync.until()[i] == 0) {
                UNTIL.remove(sync.positions()[i]);
            } else {
                UNTIL.put(sync.positions()[i], sync.until()[i]);
            }
        }
    }

    public static boolean searchable(class_1937 level, class_2338 pos, class_2680 state) {
        // Before the first full sync the dimension is null, so nothing is searchable.
        if (!level.method_27983().method_29177().toString().equals(dimension) || !state.method_26164(LootBlocks.LOOTABLE)) {
            return false;
        }
        if (NEVER.contains(class_7923.field_41175.method_10221(state.method_26204()).toString())) {
            return false;
        }
        Long until = UNTIL.get(pos.method_10063());
        // The day is the level time divided by 24000. For example, a time of 50000 is day 2, so a
        // mark with until 2 is searchable again.
        return until == null || level.method_8532() / 24000L >= until;
    }
}
