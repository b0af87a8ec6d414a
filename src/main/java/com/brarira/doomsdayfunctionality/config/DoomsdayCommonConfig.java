/*
 * Holds the keys, comment lines, defaults and bounds for the common TOML config, plus Supplier
 * fields that start out returning those defaults. The Supplier fields are public and non-final, so
 * another source can be swapped in. The lookup helpers call get() on each use, so a swapped
 * supplier takes effect on the next call. The isValid methods take Object and return a boolean,
 * fitting them for checking raw config entries. They share the same split, trim and LootSize.parse
 * rules as the runtime lookups, so an entry that passes validation is one getBreakMode can match.
 */
package com.brarira.doomsdayfunctionality.config;

import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.class_2960;

public final class DoomsdayCommonConfig {
    public static final String FILE_NAME = "doomsday_functionality-common.toml";

    public static final String BLOCK_BEHAVIOR_SECTION = "blockBehavior";
    public static final String DEBUG_MODE_KEY = "debugMode";
    public static final String[] DEBUG_MODE_COMMENT = {
            "Enables additional diagnostic logging for Doomsday Functionality."
    };

    public static final String LOOT_REFRESH_DAYS_KEY = "lootRefreshDays";
    public static final String[] LOOT_REFRESH_DAYS_COMMENT = {
            "Number of Minecraft days between loot refreshes"
    };
    /**
     * The refresh interval runs from 1 to 365 days, with the default at the minimum. These are
     * plain constants, so the range holds only where the config spec applies them.
     */
    public static final int LOOT_REFRESH_DAYS_DEFAULT = 1;
    public static final int LOOT_REFRESH_DAYS_MIN = 1;
    public static final int LOOT_REFRESH_DAYS_MAX = 365;
    public static final String DEFAULT_LOOT_SIZE_KEY = "defaultLootSize";
    public static final String[] DEFAULT_LOOT_SIZE_COMMENT = {
            "Menu size, as rows x columns, for a loot or storage block lootSizes has nothing for. Rows 1 to 6, columns 1 to 9.",
            "Example: \"1x9\""
    };
    /**
     * This must pass LootSize.parse: "1x9" gives 1 row of 9 columns, 9 slots, the same shape as
     * LootSize.ROW.
     */
    public static final String DEFAULT_LOOT_SIZE_DEFAULT = "1x9";

    public static final String LOOT_SIZES_KEY = "lootSizes";
    public static final String[] LOOT_SIZES_COMMENT = {
            "Menu sizes for blocks or block tags, written as id=RxC. Block IDs win over tags, then the first match wins.",
            "The tags below ship with this mod, and datapacks can add blocks to them.",
            "Example: [\"doomsday_decoration:woodendrawer=1x4\", \"#doomsday_functionality:tiny_loot=1x2\"]"
    };
    /**
     * Each entry is #tag=RxC. For example, "#doomsday_functionality:small_loot=1x4" splits at the
     * first '=' into the tag and "1x4". isValidLootSizeEntry strips the # before the id check, and
     * 1x4 parses to 4 slots.
     */
    public static final List<String> LOOT_SIZES_DEFAULT = List.of(
            "#doomsday_functionality:large_loot=3x9",
            "#doomsday_functionality:medium_loot=2x9",
            "#doomsday_functionality:small_loot=1x4",
            "#doomsday_functionality:tiny_loot=1x2");

    public static final String LOOT_BLACKLIST_KEY = "lootBlacklist";
    public static final String[] LOOT_BLACKLIST_COMMENT = {
            "Block IDs that can NOT be looted. Add a block's registry name here to globally turn off its looting capability for that block type.",
            "Example: [\"doomsday_decoration:atm\", \"doomsday_decoration:safe\"]"
    };

    public static final String BEDS_SLEEPABLE_KEY = "bedsSleepable";
    public static final String[] BEDS_SLEEPABLE_COMMENT = {
            "Whether the abandoned bed and medical bed can be used for sleeping and respawn points."
    };

    public static final String SEATS_USABLE_KEY = "seatsUsable";
    public static final String[] SEATS_USABLE_COMMENT = {
            "Whether chairs, sofas and benches in the doomsday_functionality:seats tag can be sat on with right click."
    };

    public static final String BARBED_WIRE_DAMAGE_KEY = "barbedWireDamage";
    public static final String[] BARBED_WIRE_DAMAGE_COMMENT = {
            "Damage dealt when a mob or player moves inside blocks in the doomsday_functionality:barbed_wire tag. 0 turns it off.",
            "Like other hurts, it lands at most every half second."
    };
    /**
     * Bounds for the damage value: 0 turns the damage off, and 20.0 is the upper limit.
     */
    public static final double BARBED_WIRE_DAMAGE_DEFAULT = 1.0D;
    public static final double BARBED_WIRE_DAMAGE_MAX = 20.0D;

    public static final String DEFAULT_BREAK_MODE_KEY = "defaultBreakMode";
    public static final String[] DEFAULT_BREAK_MODE_COMMENT = {
            "Default breaking behavior for supported loot/storage blocks.",
            "BREAKABLE: normal behavior and normal block drops.",
            "UNBREAKABLE: players and explosions cannot break the block.",
            "NO_DROP: the block is removed but drops neither itself nor stored contents."
    };
    public static final String BREAK_MODE_OVERRIDES_KEY = "breakModeOverrides";
    public static final String[] BREAK_MODE_OVERRIDES_COMMENT = {
            "Per-block exceptions to defaultBreakMode, written as block_id=mode.",
            "Valid modes: BREAKABLE, UNBREAKABLE, NO_DROP",
            "Example: [\"doomsday_decoration:atm=UNBREAKABLE\", \"doomsday_decoration:safe=NO_DROP\"]"
    };

    public static final String STORAGE_BLOCKS_KEY = "storageBlocks";
    public static final String[] STORAGE_BLOCKS_COMMENT = {
            "Block IDs that act as persistent storage, sized by lootSizes, instead of refreshing loot.",
            "Storage blocks open even while empty and allow players to insert items.",
            "Example: [\"doomsday_decoration:woodencrate\", \"doomsday_decoration:metalcabinet\"]"
    };

    /**
     * getBreakMode returns one of these, and parseBreakMode matches them ignoring case and
     * surrounding spaces, so config text must spell one of these three names.
     */
    public enum BreakMode {
        BREAKABLE,
        UNBREAKABLE,
        NO_DROP
    }

    /**
     * Every setting is read through a mutable static Supplier whose initial lambda returns the
     * built-in default, so callers keep working before and after another source is assigned.
     */
    public static Supplier<Boolean> DEBUG_MODE = () -> false;
    public static Supplier<Integer> LOOT_REFRESH_DAYS = () -> LOOT_REFRESH_DAYS_DEFAULT;
    public static Supplier<String> DEFAULT_LOOT_SIZE = () -> DEFAULT_LOOT_SIZE_DEFAULT;
    public static Supplier<List<? extends String>> LOOT_SIZES = () -> LOOT_SIZES_DEFAULT;
    /**
     * The blacklist, the override list and the storage list start empty, so by default nothing is
     * blacklisted, nothing is storage and every block gets DEFAULT_BREAK_MODE.
     */
    public static Supplier<List<? extends String>> LOOT_BLACKLIST = List::of;
    public static Supplier<Boolean> BEDS_SLEEPABLE = () -> true;
    public static Supplier<Boolean> SEATS_USABLE = () -> true;
    public static Supplier<Double> BARBED_WIRE_DAMAGE = () -> BARBED_WIRE_DAMAGE_DEFAULT;
    public static Supplier<BreakMode> DEFAULT_BREAK_MODE = () -> BreakMode.BREAKABLE;
    public static Supplier<List<? extends String>> BREAK_MODE_OVERRIDES = List::of;
    public static Supplier<List<? extends String>> STORAGE_BLOCKS = List::of;

    private DoomsdayCommonConfig() {
    }

    /**
     * This is an exact, case-sensitive match against the whole id string, with no trimming of
     * blockId.
     */
    public static boolean isBlacklisted(String blockId) {
        return LOOT_BLACKLIST.get().contains(blockId);
    }

    public static boolean isStorageBlock(String blockId) {
        return STORAGE_BLOCKS.get().contains(blockId);
    }

    /**
     * Scans the overrides in list order and returns the first entry whose trimmed id equals
     * blockId and whose mode parses. An entry with a bad mode is skipped rather than ending the
     * search, and with no hit the default mode applies. For example, "doomsday_decoration:safe =
     * no_drop" gives NO_DROP for "doomsday_decoration:safe".
     */
    public static BreakMode getBreakMode(String blockId) {
        for (String entry : BREAK_MODE_OVERRIDES.get()) {
            // The limit of 2 keeps any further '=' inside the mode part, where it then fails to
            // parse.
            String[] parts = entry.split("=", 2);
            if (parts.length == 2 && parts[0].trim().equals(blockId)) {
                BreakMode mode = parseBreakMode(parts[1]);
                if (mode != null) {
                    return mode;
                }
            }
        }
        return DEFAULT_BREAK_MODE.get();
    }

    /**
     * Unknown text returns null instead of throwing, so callers can skip the entry or fall back.
     * value must be non-null.
     */
    public static BreakMode parseBreakMode(String value) {
        try {
            return BreakMode.valueOf(value.trim().toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    /**
     * Uses the same split and trim as getBreakMode, plus an id check, so any entry accepted here
     * is one getBreakMode can match and apply.
     */
    public static boolean isValidBreakModeOverride(Object value) {
        if (value instanceof String entry) {
            String[] parts = entry.split("=", 2);
            return parts.length == 2 && isValidBlockId(parts[0].trim()) && parseBreakMode(parts[1]) != null;
        }

        return false;
    }

    /**
     * Non-strings fail. "2x9" passes, while "7x9" (too many rows) and "2 by 9" (no x) fail.
     */
    public static boolean isValidLootSize(Object value) {
        return value instanceof String size && LootSize.parse(size) != null;
    }

    /**
     * The size is checked before the id. A leading # marks a tag and is stripped, so tag ids and
     * block ids face the same id rules.
     */
    public static boolean isValidLootSizeEntry(Object value) {
        if (value instanceof String entry) {
            String[] parts = entry.split("=", 2);
            if (parts.length == 2 && LootSize.parse(parts[1]) != null) {
                String id = parts[0].trim();
                return isValidBlockId(id.startsWith("#") ? id.substring(1) : id);
            }

            return false;
        }

        return false;
    }

    /**
     * A colon must follow at least one character, so "stone" (index -1) and ":stone" (index 0)
     * fail before method_12829 is tried. A null result from method_12829 also fails.
     */
    public static boolean isValidBlockId(Object value) {
        return value instanceof String id
                && id.indexOf(':') > 0
                && class_2960.method_12829(id) != null;
    }
}
