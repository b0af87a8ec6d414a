/*
 * Calls DoomsdayCommonConfig's static validators and getBreakMode directly, without starting a
 * game. Config values are supplier fields that tests overwrite, so reset puts the break-mode
 * override list and the default back after each test.
 */
package com.brarira.doomsdayfunctionality.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig.BreakMode;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class DoomsdayCommonConfigTest {
    @AfterEach
    void reset() {
        DoomsdayCommonConfig.BREAK_MODE_OVERRIDES = List::of;
        DoomsdayCommonConfig.DEFAULT_BREAK_MODE = () -> BreakMode.BREAKABLE;
    }

    @Test
    void validatorsCheckIdsSizesAndModes() {
        // A block id needs a non-empty lower-case namespace and path: a bare name, an empty
        // namespace, upper case or a non-string fails.
        assertTrue(DoomsdayCommonConfig.isValidBlockId("doomsday_decoration:atm"));
        assertFalse(DoomsdayCommonConfig.isValidBlockId("atm"));
        assertFalse(DoomsdayCommonConfig.isValidBlockId(":atm"));
        assertFalse(DoomsdayCommonConfig.isValidBlockId("Doomsday:Atm"));
        assertFalse(DoomsdayCommonConfig.isValidBlockId(3));

        // An entry is an id or a #tag, then "=", then a size; spaces around "=" are allowed, and
        // 7x9 is outside the size bounds.
        assertTrue(DoomsdayCommonConfig.isValidLootSizeEntry("#doomsday_functionality:tiny_loot=1x2"));
        assertTrue(DoomsdayCommonConfig.isValidLootSizeEntry("doomsday_decoration:atm = 2x3"));
        assertFalse(DoomsdayCommonConfig.isValidLootSizeEntry("doomsday_decoration:atm=7x9"));
        assertFalse(DoomsdayCommonConfig.isValidLootSizeEntry("doomsday_decoration:atm"));
        assertTrue(DoomsdayCommonConfig.isValidLootSize("6x9"));
        // A list is refused even when its only element is a valid size.
        assertFalse(DoomsdayCommonConfig.isValidLootSize(List.of("1x9")));

        // The mode is trimmed and matched ignoring case; SOFT is not a mode, and a second "="
        // fails.
        assertTrue(DoomsdayCommonConfig.isValidBreakModeOverride("doomsday_decoration:atm= no_drop "));
        assertFalse(DoomsdayCommonConfig.isValidBreakModeOverride("doomsday_decoration:atm=SOFT"));
        assertFalse(DoomsdayCommonConfig.isValidBreakModeOverride("doomsday_decoration:atm=NO_DROP=x"));
        assertNull(DoomsdayCommonConfig.parseBreakMode("soft"));
    }

    @Test
    void breakModeTakesTheFirstValidOverrideElseTheDefault() {
        DoomsdayCommonConfig.DEFAULT_BREAK_MODE = () -> BreakMode.UNBREAKABLE;
        // Overrides are scanned in order. "a:b=oops" and "bad entry" are skipped, and " a:b
        // =no_drop" is the first valid entry for a:b, so the later BREAKABLE is never reached. a:c
        // has no entry and gets the default.
        DoomsdayCommonConfig.BREAK_MODE_OVERRIDES = () -> List.of("a:b=oops", "bad entry", " a:b =no_drop", "a:b=BREAKABLE");
        assertEquals(BreakMode.NO_DROP, DoomsdayCommonConfig.getBreakMode("a:b"));
        assertEquals(BreakMode.UNBREAKABLE, DoomsdayCommonConfig.getBreakMode("a:c"));
    }
}
