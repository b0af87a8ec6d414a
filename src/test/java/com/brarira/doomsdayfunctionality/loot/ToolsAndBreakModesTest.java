/*
 * Checks the loot disabler and break type stick items, how break modes steer player breaking and
 * explosions, the refreshloot command, and that per-position flags saved in LootStore outlast a
 * restart. One Fabric game is shared by every test, and config is changed by assigning new
 * suppliers to DoomsdayCommonConfig fields once the game is up. crate puts three diamonds and a
 * stored break mode into a storage crate, and drops counts the drop events logged at one position.
 * After each test both hands are emptied so held items cannot leak into the next test.
 */
package com.brarira.doomsdayfunctionality.loot;

import static org.junit.jupiter.api.Assertions.*;

import com.brarira.doomsdayfunctionality.client.SearchMarks;
import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig;
import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig.BreakMode;
import com.brarira.doomsdayfunctionality.menu.LootMenu;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7923;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

class ToolsAndBreakModesTest {
    @TempDir
    static Path dir;
    static Game game;
    static final String DISABLER = "doomsday_functionality:loot_disabler", STICK = "doomsday_functionality:break_type_stick";

    @BeforeAll
    static void start() {
        game = Game.start("fabric", dir, Game.mods(false, false));
        // woodencrate becomes a storage block and every atm gets UNBREAKABLE by override, which
        // the stick and break tests start from.
        DoomsdayCommonConfig.STORAGE_BLOCKS = () -> List.of("doomsday_decoration:woodencrate");
        DoomsdayCommonConfig.BREAK_MODE_OVERRIDES = () -> List.of("doomsday_decoration:atm=UNBREAKABLE");
        game.tick(1);
    }

    @AfterEach
    void emptyHands() {
        // One call per value of the boolean, so nothing stays held whichever one a test used.
        game.hold(null, 0, false);
        game.hold(null, 0, true);
    }

    static LootStore store() {
        return LootStore.get(game.level());
    }

    /**
     * Asks the client level whether the block shows a search mark.
     */
    static boolean searchable(class_2338 pos) {
        return SearchMarks.searchable(game.client().field_1687, pos, game.level().method_8320(pos));
    }

    /**
     * Newest message sent to the server player; fails if none was sent.
     */
    static String last() {
        List<String> messages = game.serverPlayer().messages;
        return messages.get(messages.size() - 1);
    }

    /** A storage crate holding 3 diamonds, with the given stored break mode. */
    static class_1277 crate(class_2338 pos, BreakMode mode) {
        game.place("doomsday_decoration:woodencrate", pos, "north");
        // getOrCreate makes the stored record the diamonds go into; the returned inventory is kept
        // so tests can check that it was emptied.
        class_1277 contents = store().getOrCreate(pos);
        contents.method_5447(0, new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829("diamond")), 3));
        store().setBreakMode(pos, mode);
        return contents;
    }

    static long drops(class_2338 pos) {
        // The suffix holds the position's own text, so only drops at that position are counted.
        return game.level().events.stream().filter(e -> e.startsWith("drop ") && e.endsWith(" at " + pos)).count();
    }

    @Test
    void lootDisablerTogglesLootingAndTheClientMarks() {
        class_2338 pos = new class_2338(2, 0, 10);
        game.place("doomsday_decoration:woodencabinet", pos, "north");
        game.tick(10);
        // Using the disabler turns looting off: the player is told so in red and the client mark
        // goes.
        game.hold(DISABLER, 1, true);
        game.use(pos);
        assertEquals("action bar: Looting OFF for this block [red]", last());
        assertFalse(searchable(pos));

        game.hold(null, 0, true);
        game.use(pos);
        // With looting off, an empty-handed use still moves the parts but opens no menu, and a
        // loot record exists for the block.
        assertTrue(game.level().method_8320(pos).toString().contains("parts=2"));
        assertSame(game.serverPlayer().field_7498, game.serverPlayer().field_7512);
        assertTrue(store().loot(pos).method_5442());

        game.hold(DISABLER, 1, false);
        game.use(pos);
        // Used again, the disabler turns looting back on in green and the mark returns.
        assertEquals("action bar: Looting ON for this block [green]", last());
        assertTrue(searchable(pos));
    }

    @Test
    void breakTypeStickCyclesFromTheConfiguredMode() {
        class_2338 atm = new class_2338(4, 0, 10), wire = new class_2338(6, 0, 10);
        game.place("doomsday_decoration:atm", atm, "north");
        game.place("doomsday_decoration:barbedwire", wire, null);
        game.hold(STICK, 1, false);
        int before = game.serverPlayer().messages.size();
        // The message count staying the same shows the stick does nothing on barbedwire.
        game.use(wire);
        assertEquals(before, game.serverPlayer().messages.size());
        // Starting from the configured UNBREAKABLE, each use steps on: NO_DROP, BREAKABLE, then
        // back to UNBREAKABLE.
        for (String message : List.of("NO_DROP [gold]", "BREAKABLE [green]", "UNBREAKABLE [red]")) {
            game.use(atm);
            assertEquals("action bar: Break mode: " + message, last());
        }
    }

    @Test
    void playerBreaksFollowTheBreakMode() {
        class_2338 atm = new class_2338(2, 0, 14), kept = new class_2338(4, 0, 14), gone = new class_2338(6, 0, 14);
        game.place("doomsday_decoration:atm", atm, "north");
        // An UNBREAKABLE block resists a survival player and only a creative one breaks it;
        // creative is reset at once because the player is shared.
        assertFalse(game.breakBlock(atm));
        assertFalse(game.level().method_8320(atm).isAir());
        game.serverPlayer().creative = true;
        assertTrue(game.breakBlock(atm));
        game.serverPlayer().creative = false;
        assertTrue(game.level().method_8320(atm).isAir());

        crate(kept, BreakMode.BREAKABLE);
        assertTrue(game.breakBlock(kept));
        assertTrue(game.level().events.contains("drop 3 minecraft:diamond at " + kept));
        // Two drops at the crate, one of them the stored diamonds; the record is removed with the
        // block.
        assertEquals(2, drops(kept));
        assertNull(store().loot(kept));

        class_1277 contents = crate(gone, BreakMode.NO_DROP);
        // NO_DROP removes the block with no drops at all, empties the stored inventory and removes
        // its record.
        game.breakBlock(gone);
        assertTrue(game.level().method_8320(gone).isAir());
        assertEquals(0, drops(gone));
        assertTrue(contents.method_5442());
        assertNull(store().loot(gone));
    }

    @Test
    void explosionsFollowTheBreakMode() {
        class_2338 atm = new class_2338(20, 0, 20), kept = atm.method_10069(1, 0, 0), gone = atm.method_10069(2, 0, 0);
        game.place("doomsday_decoration:atm", atm, "north");
        crate(kept, BreakMode.BREAKABLE);
        class_1277 contents = crate(gone, BreakMode.NO_DROP);
        // Only kept is in the returned list, though gone is removed too; the UNBREAKABLE atm next
        // to them survives.
        assertEquals(List.of(kept), game.explode(kept, 1.5F));
        assertFalse(game.level().method_8320(atm).isAir());
        assertTrue(game.level().method_8320(kept).isAir() && game.level().method_8320(gone).isAir());
        assertTrue(game.level().events.contains("drop 3 minecraft:diamond at " + kept));
        // As with a player break, the NO_DROP crate drops nothing and its contents are emptied.
        assertEquals(0, drops(gone));
        assertTrue(contents.method_5442());
        assertNull(store().loot(kept));
    }

    @Test
    void refreshLootExpiresEveryLevelAndResyncs() {
        class_2338 atm = new class_2338(2, 0, 30), off = new class_2338(4, 0, 30);
        game.place("doomsday_decoration:atm", atm, "north");
        game.place("doomsday_decoration:woodencabinet", off, "north");
        store().setLootingDisabled(off, true);
        game.tick(10);
        game.use(atm);
        assertInstanceOf(LootMenu.class, game.serverPlayer().field_7512);
        game.closeMenu();
        // Empties the looted inventory so the final check shows a real refill.
        store().loot(atm).method_5448();
        LootStore nether = LootStore.get(game.server().method_3847(class_1937.field_25180));
        // A nether record at the same coordinates, last looted on day 0, checks that the command
        // reaches other levels too.
        nether.getOrCreate(atm);
        nether.setLastLootDay(atm, 0);
        game.tick(10);
        // Just looted, the atm is not marked.
        assertFalse(searchable(atm));

        // At permission level 1 the command fails with 0 and changes nothing; at 2 it returns 1.
        game.serverPlayer().permissionLevel = 1;
        assertEquals(0, game.command("refreshloot"));
        assertEquals(0, store().lastLootDay(atm));
        game.serverPlayer().permissionLevel = 2;
        assertEquals(1, game.command("/refreshloot"));
        assertEquals("chat: Loot will refresh on next interaction.", last());
        // The reset sets the nether record's last loot day to -1.
        assertEquals(-1, nether.lastLootDay(atm));
        game.tick(1);
        // One tick later atm is marked again, while the looting-disabled cabinet stays unmarked.
        assertTrue(searchable(atm));
        assertFalse(searchable(off));

        game.tick(10);
        game.use(atm);
        // The next use refills the emptied inventory.
        assertFalse(store().loot(atm).method_5442());
        game.closeMenu();
    }

    @Test
    void disabledFlagsAndBreakModesSurviveARestart() {
        class_2338 pos = new class_2338(2, 0, 40);
        game.place("doomsday_decoration:woodencabinet", pos, "north");
        store().setLootingDisabled(pos, true);
        store().setBreakMode(pos, BreakMode.UNBREAKABLE);
        // This neighbour is stored only through getOrCreate, so after the restart it has no break
        // mode at all.
        store().getOrCreate(pos.method_10069(1, 0, 0));
        game.stopServer();
        game.startServer();
        // The flag and mode come back from saved data, and the UNBREAKABLE mode still stops a
        // survival break.
        assertTrue(store().lootingDisabled(pos));
        assertEquals(BreakMode.UNBREAKABLE, store().breakMode(pos));
        assertNull(store().breakMode(pos.method_10069(1, 0, 0)));
        assertFalse(game.breakBlock(pos));
    }
}
