package com.brarira.doomsdayfunctionality.forge;

import static com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** The Forge start's config file; NeoForgeConfigTest runs the same through the NeoForge start. */
public class ForgeConfigTest {
    @TempDir
    static Path dir;
    protected static String loader = "forge";

    @Test
    void theStartReadsTheFileAndCorrectsIt() throws Exception {
        Path file = Files.createDirectories(dir.resolve("config")).resolve(FILE_NAME);
        Files.writeString(file, """
                debugMode = true
                lootRefreshDays = 400
                defaultLootSize = "2x3"
                lootSizes = ["doomsday_decoration:atm=2x9", "atm=1x1"]
                lootBlacklist = ["doomsday_decoration:fridge"]
                bedsSleepable = false
                barbedWireDamage = 2.5
                [blockBehavior]
                defaultBreakMode = "NO_DROP"
                breakModeOverrides = ["doomsday_decoration:atm=UNBREAKABLE"]
                storageBlocks = ["doomsday_decoration:woodencrate"]
                """);
        Game.start(loader, dir, Game.mods(false, false));
        assertEquals(List.of(true, 1, "2x3", List.of("doomsday_decoration:atm=2x9"), List.of("doomsday_decoration:fridge"),
                false, true, 2.5, BreakMode.NO_DROP, List.of("doomsday_decoration:atm=UNBREAKABLE"),
                List.of("doomsday_decoration:woodencrate")),
                Stream.of(DEBUG_MODE, LOOT_REFRESH_DAYS, DEFAULT_LOOT_SIZE, LOOT_SIZES, LOOT_BLACKLIST, BEDS_SLEEPABLE,
                        SEATS_USABLE, BARBED_WIRE_DAMAGE, DEFAULT_BREAK_MODE, BREAK_MODE_OVERRIDES, STORAGE_BLOCKS)
                        .map(Supplier::get).toList());
        String written = Files.readString(file);
        assertTrue(written.contains("lootRefreshDays = 1\n"));
        assertTrue(written.contains("lootSizes = [\"doomsday_decoration:atm=2x9\"]\n"));
        assertTrue(written.contains("\tdefaultBreakMode = \"NO_DROP\"\n"));
    }
}
