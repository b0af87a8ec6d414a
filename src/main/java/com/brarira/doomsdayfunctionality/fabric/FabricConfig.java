/*
 * Loads the common config from a TOML-like text file in the loader's config directory and installs
 * each setting as a fixed supplier on DoomsdayCommonConfig. load() reads the whole file once, then
 * each typed getter pulls its key out of that text with a regex, checks or bounds it and falls
 * back to a default. Any lookup that finds nothing sets a shared missing flag. Only after every
 * getter has run are the suppliers installed, and if the flag is set the file is rebuilt from the
 * resolved values, so existing settings survive while absent keys gain defaults and comments.
 */
package com.brarira.doomsdayfunctionality.fabric;

import com.mojang.logging.LogUtils;
import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3532;

import org.slf4j.Logger;

/**
 * Minimal TOML reader for {@code doomsday_functionality-common.toml}.
 * A missing key keeps the mod's built-in default; if any key is missing, the whole file is
 * rewritten with every current value and its comment.
 */
final class FabricConfig {
    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Captures the text between a pair of double quotes that contains no quote itself, so ["a",
     * "b"] yields a then b, with the commas and spaces between entries skipped.
     */
    private static final Pattern QUOTED = Pattern.compile("\"([^\"]*)\"");

    private final String text;
    /**
     * Set by value() and list() whenever a key is absent; load() reads it only after every lookup,
     * so a single missing key is enough to trigger the rewrite.
     */
    private boolean missing;

    private FabricConfig(String text) {
        this.text = text;
    }

    /** Reads the file (creating it with defaults on first launch) and wires every value. */
    static void load() {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("doomsday_functionality-common.toml");
        // An absent or unreadable file leaves the text empty, so every key reads as missing, all
        // defaults apply and the file is written fresh.
        String text = "";
        try {
            if (Files.exists(file)) {
                text = Files.readString(file, StandardCharsets.UTF_8);
            }
        } catch (IOException exception) {
            LOGGER.error("Could not read {}, using defaults", file, exception);
        }

        FabricConfig config = new FabricConfig(text);
        // All lookups run before the missing check below, since any of them can set the flag.
        boolean debug = config.bool("debugMode", false);
        int refreshDays = config.days();
        String defaultLootSize = config.lootSize();
        List<String> lootSizes = config.list("lootSizes", DoomsdayCommonConfig::isValidLootSizeEntry, DoomsdayCommonConfig.LOOT_SIZES_DEFAULT);
        List<String> lootBlacklist = config.list("lootBlacklist", value -> true);
        boolean beds = config.bool("bedsSleepable", true);
        boolean seats = config.bool("seatsUsable", true);
        double barbedWireDamage = config.wireDamage();
        DoomsdayCommonConfig.BreakMode defaultBreakMode = config.breakMode();
        List<String> breakModeOverrides = config.list("breakModeOverrides", DoomsdayCommonConfig::isValidBreakModeOverride);
        List<String> storageBlocks = config.list("storageBlocks", DoomsdayCommonConfig::isValidBlockId);

        // Each supplier captures an effectively final local, so these values stay fixed until
        // load() runs again.
        DoomsdayCommonConfig.DEBUG_MODE = () -> debug;
        DoomsdayCommonConfig.LOOT_REFRESH_DAYS = () -> refreshDays;
        DoomsdayCommonConfig.DEFAULT_LOOT_SIZE = () -> defaultLootSize;
        DoomsdayCommonConfig.LOOT_SIZES = () -> lootSizes;
        DoomsdayCommonConfig.LOOT_BLACKLIST = () -> lootBlacklist;
        DoomsdayCommonConfig.BEDS_SLEEPABLE = () -> beds;
        DoomsdayCommonConfig.SEATS_USABLE = () -> seats;
        DoomsdayCommonConfig.BARBED_WIRE_DAMAGE = () -> barbedWireDamage;
        DoomsdayCommonConfig.DEFAULT_BREAK_MODE = () -> defaultBreakMode;
        DoomsdayCommonConfig.BREAK_MODE_OVERRIDES = () -> breakModeOverrides;
        DoomsdayCommonConfig.STORAGE_BLOCKS = () -> storageBlocks;

        // The rewrite emits the values already resolved above, so present keys keep their parsed
        // values and absent ones get defaults; any other text in the old file, such as unknown
        // keys or hand-written comments, is not carried over.
        if (config.missing) {
            List<String> lines = new ArrayList<>();
            entry(lines, DoomsdayCommonConfig.DEBUG_MODE_COMMENT, "debugMode", String.valueOf(debug));
            entry(lines, DoomsdayCommonConfig.LOOT_REFRESH_DAYS_COMMENT, "lootRefreshDays", String.valueOf(refreshDays));
            entry(lines, DoomsdayCommonConfig.DEFAULT_LOOT_SIZE_COMMENT, "defaultLootSize", "\"" + defaultLootSize + "\"");
            entry(lines, DoomsdayCommonConfig.LOOT_SIZES_COMMENT, "lootSizes", toml(lootSizes));
            entry(lines, DoomsdayCommonConfig.LOOT_BLACKLIST_COMMENT, "lootBlacklist", toml(lootBlacklist));
            entry(lines, DoomsdayCommonConfig.BEDS_SLEEPABLE_COMMENT, "bedsSleepable", String.valueOf(beds));
            entry(lines, DoomsdayCommonConfig.SEATS_USABLE_COMMENT, "seatsUsable", String.valueOf(seats));
            entry(lines, DoomsdayCommonConfig.BARBED_WIRE_DAMAGE_COMMENT, "barbedWireDamage", String.valueOf(barbedWireDamage));
            // The section header is only for people reading the file; value() and list() search
            // the whole text and ignore sections.
            lines.add("[blockBehavior]");
            entry(lines, DoomsdayCommonConfig.DEFAULT_BREAK_MODE_COMMENT, "defaultBreakMode", "\"" + defaultBreakMode + "\"");
            entry(lines, DoomsdayCommonConfig.BREAK_MODE_OVERRIDES_COMMENT, "breakModeOverrides", toml(breakModeOverrides));
            entry(lines, DoomsdayCommonConfig.STORAGE_BLOCKS_COMMENT, "storageBlocks", toml(storageBlocks));
            write(file, lines);
        }
    }

    private String value(String key) {
        // Multiline mode matches the first line whose first non-blank text is the key, capturing
        // everything after = with the surrounding spaces trimmed. A line commented out with # does
        // not match, because the # comes before the key. The key is placed into the pattern
        // unescaped.
        Matcher line = Pattern.compile("(?m)^\\s*" + key + "\\s*=\\s*(.*?)\\s*$").matcher(text);
        if (!line.find()) {
            missing = true;
            return null;
        }
        return line.group(1);
    }

    private boolean bool(String key, boolean defaultValue) {
        String raw = value(key);
        // Boolean.parseBoolean gives true only for "true" in any letter case, so a present but
        // misspelled value such as yes reads as false rather than as the default.
        return raw == null ? defaultValue : Boolean.parseBoolean(raw);
    }

    private int days() {
        String raw = value("lootRefreshDays");
        if (raw == null) return DoomsdayCommonConfig.LOOT_REFRESH_DAYS_DEFAULT;
        try {
            // A parsed number is passed along with LOOT_REFRESH_DAYS_MIN and LOOT_REFRESH_DAYS_MAX
            // as bounds; text such as 7.5 throws here and falls back to the default with a
            // warning.
            return class_3532.method_15340(Integer.parseInt(raw),
                    DoomsdayCommonConfig.LOOT_REFRESH_DAYS_MIN, DoomsdayCommonConfig.LOOT_REFRESH_DAYS_MAX);
        } catch (NumberFormatException exception) {
            LOGGER.warn("Unknown {} value {}", "lootRefreshDays", raw);
            return DoomsdayCommonConfig.LOOT_REFRESH_DAYS_DEFAULT;
        }
    }

    private double wireDamage() {
        String raw = value("barbedWireDamage");
        if (raw == null) return DoomsdayCommonConfig.BARBED_WIRE_DAMAGE_DEFAULT;
        try {
            // Double.parseDouble accepts forms such as 2 or 1.5e0, and the result is passed with
            // 0.0 and BARBED_WIRE_DAMAGE_MAX as bounds.
            return class_3532.method_15350(Double.parseDouble(raw), 0.0D, DoomsdayCommonConfig.BARBED_WIRE_DAMAGE_MAX);
        } catch (NumberFormatException exception) {
            LOGGER.warn("Unknown {} value {}", "barbedWireDamage", raw);
            return DoomsdayCommonConfig.BARBED_WIRE_DAMAGE_DEFAULT;
        }
    }

    private String lootSize() {
        String raw = value("defaultLootSize");
        if (raw == null) return "1x9";
        // Quotes are stripped, so "2x9" becomes 2x9, which is kept only if isValidLootSize accepts
        // it; otherwise 1x9 is used.
        String size = raw.replace("\"", "").trim();
        if (DoomsdayCommonConfig.isValidLootSize(size)) return size;
        LOGGER.warn("Unknown {} value {}", "defaultLootSize", raw);
        return "1x9";
    }

    private DoomsdayCommonConfig.BreakMode breakMode() {
        String raw = value("defaultBreakMode");
        DoomsdayCommonConfig.BreakMode mode = raw == null ? null
                : DoomsdayCommonConfig.parseBreakMode(raw.replace("\"", ""));
        // A missing key, or null from parseBreakMode, falls back to BREAKABLE.
        return mode == null ? DoomsdayCommonConfig.BreakMode.BREAKABLE : mode;
    }

    private List<String> list(String key, Predicate<Object> validator) {
        return list(key, validator, List.of());
    }

    private List<String> list(String key, Predicate<Object> validator, List<String> defaultValue) {
        List<String> values = new ArrayList<>();
        // DOTALL lets the bracketed list span several lines, and the lazy match stops at the first
        // closing bracket.
        Matcher block = Pattern.compile("(?ms)^\\s*" + key + "\\s*=\\s*\\[(.*?)\\]").matcher(text);
        if (!block.find()) {
            missing = true;
            // A missing list gets a mutable copy of its default, while a present but empty []
            // yields an empty list and does not trigger a rewrite.
            values.addAll(defaultValue);
            return values;
        }

        Matcher quoted = QUOTED.matcher(block.group(1));
        while (quoted.find()) {
            // Each quoted entry is tested on its own; rejected entries are logged and dropped, and
            // accepted ones keep their order from the file.
            if (validator.test(quoted.group(1))) {
                values.add(quoted.group(1));
            } else {
                LOGGER.warn("Ignoring invalid {} entry {}", key, quoted.group(1));
            }
        }
        return values;
    }

    /**
     * Writes each comment line prefixed with #, then a key = value line, then a blank separator
     * line.
     */
    private static void entry(List<String> lines, String[] comment, String key, String value) {
        for (String line : comment) {
            lines.add("#" + line);
        }
        lines.add(key + " = " + value);
        lines.add("");
    }

    private static String toml(List<String> values) {
        // Wraps each value in quotes without escaping, so a list of a and b becomes ["a", "b"] and
        // an empty list becomes [].
        return values.stream().map(value -> "\"" + value + "\"")
                .collect(Collectors.joining(", ", "[", "]"));
    }

    private static void write(Path file, List<String> lines) {
        try {
            // Creating the config directory first lets the write succeed when the directory does
            // not exist yet. Files.write replaces any existing file, and a failure is only logged,
            // leaving the values already loaded in effect.
            Files.createDirectories(file.getParent());
            Files.write(file, lines, StandardCharsets.UTF_8);
        } catch (IOException exception) {
            LOGGER.error("Could not write {}", file, exception);
        }
    }
}
