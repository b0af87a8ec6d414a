/*
 * Writes a hand-made config before the Forge start. It then checks the values the start read, the
 * corrected file it wrote back, and that NO_DROP breaking and barbed-wire damage take effect in
 * the game. loader is a protected static, so a subclass can run the same test through another
 * start.
 */
package com.brarira.doomsdayfunctionality.forge;

import static com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Stream;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** The Forge start's config file, and the mixins that Forge takes from the manifest; NeoForgeConfigTest runs the same through the NeoForge start. */
public class ForgeConfigTest {
    @TempDir
    static Path dir;
    protected static String loader = "forge";

    @Test
    void theStartReadsTheFileAndCorrectsIt() throws Exception {
        // The file is written before Game.start, so the start loads these values instead of
        // writing defaults.
        Path file = Files.createDirectories(dir.resolve("config")).resolve(FILE_NAME);
        Files.writeString(file, """
                debugMode = true
                lootRefreshDays = 400
                defaultLootSize = "2x3"
                lootSizes = ["doomsday_decoration:atm=2x9", "atm=1x1"]
                lootBlacklist = ["doomsday_decoration:fridge"]
                bedsSleepable = "False"
                barbedWireDamage = 50
                [blockBehavior]
                defaultBreakMode = "no_drop"
                breakModeOverrides = ["doomsday_decoration:fridge=UNBREAKABLE"]
                storageBlocks = ["doomsday_decoration:woodencrate"]
                """);
        Game game = Game.start(loader, dir, Game.mods(false, false));
        // Values are corrected on reading: 400 days becomes 365, the string "False" reads as
        // false, the missing seatsUsable gets true and damage 50 becomes 20.0. The bare "atm=1x1"
        // entry is dropped, and no_drop reads as NO_DROP.
        assertEquals(List.of(true, 365, "2x3", List.of("doomsday_decoration:atm=2x9"), List.of("doomsday_decoration:fridge"),
                false, true, 20.0, BreakMode.NO_DROP, List.of("doomsday_decoration:fridge=UNBREAKABLE"),
                List.of("doomsday_decoration:woodencrate")),
                Stream.of(DEBUG_MODE, LOOT_REFRESH_DAYS, DEFAULT_LOOT_SIZE, LOOT_SIZES, LOOT_BLACKLIST, BEDS_SLEEPABLE,
                        SEATS_USABLE, BARBED_WIRE_DAMAGE, DEFAULT_BREAK_MODE, BREAK_MODE_OVERRIDES, STORAGE_BLOCKS)
                        .map(Supplier::get).toList());
        String written = Files.readString(file);
        assertTrue(written.contains("lootRefreshDays = 365\n"));
        assertTrue(written.contains("bedsSleepable = false\n"));
        assertTrue(written.contains("barbedWireDamage = 20.0\n"));
        assertTrue(written.contains("lootSizes = [\"doomsday_decoration:atm=2x9\"]\n"));
        // The rewritten file holds the corrected values, with the mode in upper case on a
        // tab-indented line under blockBehavior.
        assertTrue(written.contains("\tdefaultBreakMode = \"NO_DROP\"\n"));

        class_2338 atm = new class_2338(2, 0, 0);
        game.place("doomsday_decoration:atm", atm, "north");
        game.breakBlock(atm);
        // With NO_DROP as the default, breaking the ATM removes the block and no drop event
        // appears.
        assertTrue(game.level().method_8320(atm).isAir());
        assertTrue(game.level().events.stream().noneMatch(event -> event.startsWith("drop ")));
        game.place("doomsday_decoration:barbedwire", new class_2338(5, 0, 5), null);
        class_3222 p = game.serverPlayer();
        p.method_33574(new class_243(5.5, 0, 5.5));
        // Earlier hurts are cleared so only the wire's damage is compared.
        p.hurts.clear();
        game.walk(0, 0, 0.4, 10);
        // Exactly one hurt while walking on the wire, at the capped 20.0 and from the barbed_wire
        // source.
        assertEquals(List.of("doomsday_functionality:barbed_wire 20.0"), p.hurts);
    }
}
