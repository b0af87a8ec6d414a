package com.brarira.doomsdayfunctionality.loot;

import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.class_1262;
import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

/**
 * Per-level saved data for searchable parts, one entry per block keyed by its packed position. Each entry
 * holds the block's loot, the day it was last looted, whether looting is disabled, and its break mode.
 */
public final class LootStore extends class_18 {
    /** Number of slots in every stored loot inventory. */
    public static final int SIZE = 54;

    /**
     * Key this store is saved and looked up under in the level's data storage; under another name
     * the existing entries are not found.
     */
    private static final String NAME = "doomsday_functionality_loot";

    /**
     * One searched block: its inventory plus the state saved alongside it.
     */
    private static final class Entry {
        private final class_1277 loot;
        /** Day this part was last looted; -1 if never. */
        private long lastLootDay = -1;
        /** When set, the part counts as searched forever. */
        private boolean lootingDisabled;
        /** This part's break mode; null when it has not been set. */
        private DoomsdayCommonConfig.BreakMode breakMode;

        /** Long.MAX_VALUE when looting is disabled, 0 when never looted, otherwise the last loot day plus
         * {@link DoomsdayCommonConfig#LOOT_REFRESH_DAYS}. */
        private long searchedUntil() {
            // Disabling wins over any loot day, so a disabled part never reverts to unsearched.
            if (lootingDisabled) return Long.MAX_VALUE;
            // A negative day means never looted and gives 0, which forEachSearched skips. With
            // last loot day 10 and a refresh of 3 days, the part counts as searched until day 13.
            return lastLootDay < 0 ? 0
                    : lastLootDay + DoomsdayCommonConfig.LOOT_REFRESH_DAYS.get();
        }

        private Entry(final LootStore store) {
            // Any change to the inventory marks the store dirty.
            this.loot = new class_1277(LootStore.SIZE) {
                @Override
                public void method_5431() {
                    super.method_5431();
                    // The parent runs first, then the whole store is marked dirty, because the
                    // inventory has no saved state of its own.
                    store.method_80();
                }
            };
        }
    }

    /**
     * Keyed by packed block position only; the level is implied because there is one store per
     * level.
     */
    private final Map<Long, Entry> entries = new HashMap<>();

    /** The store of this level, created on first use. */
    public static LootStore get(final class_3218 level) {
        return level.method_17983().method_17924(
                new class_18.class_8645<>(LootStore::new, LootStore::load, null), NAME);
    }

    /** The block's inventory, or null if it has no entry; unlike {@link #getOrCreate} this creates none. */
    public class_1277 loot(final class_2338 pos) {
        final Entry entry = this.entries.get(pos.method_10063());
        return entry == null ? null : entry.loot;
    }

    /** The block's inventory, creating its entry if there is none. */
    public class_1277 getOrCreate(final class_2338 pos) {
        return this.entry(pos).loot;
    }

    private Entry entry(final class_2338 pos) {
        // The store is marked dirty only when an entry is actually created, so that a new empty
        // entry is still saved.
        return this.entries.computeIfAbsent(pos.method_10063(), key -> {
            method_80();
            return new Entry(this);
        });
    }

    public boolean lootingDisabled(final class_2338 pos) {
        final Entry entry = this.entries.get(pos.method_10063());
        return entry != null && entry.lootingDisabled;
    }

    /** Sets whether looting is disabled for this part, creating its entry if needed. */
    public void setLootingDisabled(final class_2338 pos, final boolean disabled) {
        this.entry(pos).lootingDisabled = disabled;
        method_80();
    }

    /** Null when this part's break mode has never been set. */
    public DoomsdayCommonConfig.BreakMode breakMode(final class_2338 pos) {
        final Entry entry = this.entries.get(pos.method_10063());
        return entry == null ? null : entry.breakMode;
    }

    public void setBreakMode(final class_2338 pos, final DoomsdayCommonConfig.BreakMode mode) {
        this.entry(pos).breakMode = mode;
        method_80();
    }

    /** The day this part was last looted, or -1 if it has no entry or was never looted. */
    public long lastLootDay(final class_2338 pos) {
        final Entry entry = this.entries.get(pos.method_10063());
        return entry == null ? -1 : entry.lastLootDay;
    }

    /** Records the day this part was looted; the part must already have an entry. */
    public void setLastLootDay(final class_2338 pos, final long day) {
        // Creates no entry, so a part with no entry fails here; call getOrCreate first.
        this.entries.get(pos.method_10063()).lastLootDay = day;
        method_80();
    }

    /** The day until which this part counts as searched; 0 if it has no entry. */
    public long searchedUntil(final class_2338 pos) {
        final Entry entry = this.entries.get(pos.method_10063());
        return entry == null ? 0 : entry.searchedUntil();
    }

    /** Every part that counts as searched, as its packed position and the day it is searched until. */
    public void forEachSearched(final BiConsumer<Long, Long> action) {
        this.entries.forEach((pos, entry) -> {
            final long until = entry.searchedUntil();
            // 0 means never looted and not disabled; such parts are left out, so clients get no
            // entry for them.
            if (until != 0) action.accept(pos, until);
        });
    }

    /** Drops the part's entry, loot included. */
    public void remove(final class_2338 pos) {
        // Only an actual removal marks the store dirty.
        if (this.entries.remove(pos.method_10063()) != null) method_80();
    }

    /** Resets every entry's last loot day to never looted. */
    public void expireAll() {
        // Disabled flags and break modes are left as they are, so disabled parts still count as
        // searched.
        this.entries.values().forEach(entry -> entry.lastLootDay = -1);
        method_80();
    }

    @Override
    public class_2487 method_75(final class_2487 tag, final class_7225.class_7874 registries) {
        final class_2499 list = new class_2499();
        this.entries.forEach((pos, entry) -> {
            // Copy all slots into a list for the item helper to write.
            final class_2371<class_1799> items = class_2371.method_10213(SIZE, class_1799.field_8037);
            for (int i = 0; i < SIZE; i++) {
                items.set(i, entry.loot.method_5438(i));
            }
            final class_2487 entryTag = new class_2487();
            // The packed position key, which load reads back as the map key.
            entryTag.method_10544("Pos", pos);
            entryTag.method_10544("LastLootDay", entry.lastLootDay);
            entryTag.method_10556("LootingDisabled", entry.lootingDisabled);
            // The key is left out when no mode is set; load passes whatever the tag gives for it
            // to parseBreakMode.
            if (entry.breakMode != null) {
                entryTag.method_10582("BreakMode", entry.breakMode.name());
            }
            class_1262.method_5426(entryTag, items, registries);
            list.add(entryTag);
        });
        tag.method_10566("Entries", list);
        return tag;
    }

    private static LootStore load(final class_2487 tag, final class_7225.class_7874 registries) {
        final LootStore store = new LootStore();
        // 10: compound tags
        final class_2499 list = tag.method_10554("Entries", 10);
        for (int i = 0; i < list.size(); i++) {
            final class_2487 entryTag = list.method_10602(i);
            final class_2371<class_1799> items = class_2371.method_10213(SIZE, class_1799.field_8037);
            class_1262.method_5429(entryTag, items, registries);
            // Built with this store so later inventory edits mark it dirty.
            final Entry entry = new Entry(store);
            entry.lastLootDay = entryTag.method_10537("LastLootDay");
            entry.lootingDisabled = entryTag.method_10577("LootingDisabled");
            entry.breakMode = DoomsdayCommonConfig.parseBreakMode(entryTag.method_10558("BreakMode"));
            for (int slot = 0; slot < SIZE; slot++) {
                entry.loot.method_5447(slot, items.get(slot));
            }
            // If two entries share a position, the later one in the list replaces the earlier.
            store.entries.put(entryTag.method_10537("Pos"), entry);
        }
        return store;
    }
}
