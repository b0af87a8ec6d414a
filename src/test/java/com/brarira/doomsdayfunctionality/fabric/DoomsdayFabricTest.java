/*
 * Starts a Fabric game with both optional mods so the first start writes the config file. The
 * tests then rewrite the file by hand and reload it through FabricConfig.load. Values are read
 * back through values() in a fixed order. They check that registration put the items, menu, seat
 * type and tab entries in place, that bad values fall back without the file changing, and that
 * missing keys rewrite the whole file with comments and values kept within range.
 */
package com.brarira.doomsdayfunctionality.fabric;

import static com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import com.brarira.doomsdayfunctionality.item.ModItems;
import com.brarira.doomsdayfunctionality.menu.ModMenus;
import com.brarira.doomsdayfunctionality.seat.SeatEntity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Decoration;
import standin.Game;

class DoomsdayFabricTest {
    @TempDir
    static Path dir;
    static Game game;
    static Path file;
    static String written;

    @BeforeAll
    static void start() throws Exception {
        game = Game.start("fabric", dir, Game.mods(true, true));
        file = dir.resolve("config/" + FILE_NAME);
        // The first start's text, kept to compare rewrites against.
        written = Files.readString(file);
    }

    static class_2960 id(String path) {
        return class_2960.method_60655("doomsday_functionality", path);
    }

    /**
     * Every config value in one list, in the order the expected lists below use.
     */
    static List<Object> values() {
        return List.of(DEBUG_MODE.get(), LOOT_REFRESH_DAYS.get(), DEFAULT_LOOT_SIZE.get(), LOOT_SIZES.get(), LOOT_BLACKLIST.get(),
                BEDS_SLEEPABLE.get(), SEATS_USABLE.get(), BARBED_WIRE_DAMAGE.get(), DEFAULT_BREAK_MODE.get(),
                BREAK_MODE_OVERRIDES.get(), STORAGE_BLOCKS.get());
    }

    @Test
    void firstStartWritesTheConfigAndRegistersItemsMenuSeatAndTabEntries() {
        // The comment, key and default sit on consecutive lines of the written file.
        assertTrue(written.contains("#Number of Minecraft days between loot refreshes\nlootRefreshDays = 1\n"));
        assertTrue(written.contains("[blockBehavior]\n#Default breaking behavior"));
        assertSame(ModItems.LOOT_DISABLER, class_7923.field_41178.method_10223(id("loot_disabler")));
        assertSame(ModItems.BREAK_TYPE_STICK, class_7923.field_41178.method_10223(id("break_type_stick")));
        assertSame(ModMenus.LOOT, class_7923.field_41187.method_10223(id("loot")));
        // Checked for null first, so assertSame below cannot pass on two nulls.
        assertNotNull(SeatEntity.TYPE);
        assertSame(SeatEntity.TYPE, class_7923.field_41177.method_10223(id("seat")));
        assertTrue(game.creativeTab(Decoration.TAB).containsAll(List.of(ModItems.LOOT_DISABLER, ModItems.BREAK_TYPE_STICK)));
    }

    @Test
    void badValuesFallBackAndRejectedEntriesDropWithoutARewrite() throws Exception {
        String text = """
                debugMode = yes
                lootRefreshDays = soon
                defaultLootSize = "7x9"
                lootSizes = ["doomsday_decoration:atm=2x3", "Bad:Id=1x1", "doomsday_decoration:fridge=9x9"]
                lootBlacklist = []
                bedsSleepable = false
                seatsUsable = TRUE
                barbedWireDamage = much
                [blockBehavior]
                defaultBreakMode = "SOFT"
                breakModeOverrides = ["doomsday_decoration:atm=no_drop", "doomsday_decoration:fridge=SOFT"]
                storageBlocks = ["doomsday_decoration:woodencrate", "crate"]
                """;
        Files.writeString(file, text);
        FabricConfig.load();
        // Each bad value falls back to its default: "yes" to false, "soon" to 1, "7x9" to "1x9",
        // "much" to 1.0 and "SOFT" to BREAKABLE, while "TRUE" reads as true. Lists keep only their
        // valid entries. Every key is present, so the file is left exactly as written.
        assertEquals(List.of(false, 1, "1x9", List.of("doomsday_decoration:atm=2x3"), List.of(), false, true, 1.0,
                BreakMode.BREAKABLE, List.of("doomsday_decoration:atm=no_drop"), List.of("doomsday_decoration:woodencrate")), values());
        assertEquals(text, Files.readString(file));
    }

    @Test
    void aMissingKeyRewritesTheFileWithCommentsAndItReadsBackTheSame() throws Exception {
        Files.writeString(file, "lootRefreshDays = 500\nbarbedWireDamage = -3\n");
        FabricConfig.load();
        List<Object> read = values();
        String rewritten = Files.readString(file);
        // Out-of-range numbers come back at their bounds: 500 days becomes 365 and -3 damage
        // becomes 0.0. Apart from those two values, the rewrite matches the first-start text.
        assertEquals(written.replace("lootRefreshDays = 1", "lootRefreshDays = 365")
                .replace("barbedWireDamage = 1.0", "barbedWireDamage = 0.0"), rewritten);
        // Loading the rewritten file again gives the same values and leaves the file unchanged.
        FabricConfig.load();
        assertEquals(read, values());
        assertEquals(rewritten, Files.readString(file));
    }
}
