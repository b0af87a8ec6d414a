/*
 * Checks loot, storage, search and screen behaviour on one Fabric game, started after a config
 * file is written into a temporary directory. Every test shares that game, its server player and
 * its level, so each test places its blocks at its own x, and put closes any open menu first. The
 * config sets a two-day refresh, a 2x2 default size, sizes by tag and by block id, one blacklisted
 * block and one storage block, and the tests below lean on each of these values. Helpers read a
 * block's parts value, the server player's open menu, slot stacks as text and client search marks.
 */
package com.brarira.doomsdayfunctionality.loot;

import static org.junit.jupiter.api.Assertions.*;

import com.brarira.doomsdayfunctionality.client.LootScreen;
import com.brarira.doomsdayfunctionality.client.SearchMarks;
import com.brarira.doomsdayfunctionality.config.LootSize;
import com.brarira.doomsdayfunctionality.menu.LootMenu;
import com.brarira.doomsdayfunctionality.parts.Rigs;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_1268;
import net.minecraft.class_1703;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.Game;

class FabricLootTest {
    @TempDir
    static Path dir;
    static Game game;

    @BeforeAll
    static void start() throws Exception {
        // writeString does not create parent directories, so the config folder must exist first.
        Files.createDirectories(dir.resolve("config"));
        // Written before Game.start so the values are in place when the game starts;
        // lootRefreshDays = 2 is why the refresh test waits two days and the mark test adds 48000
        // ticks.
        Files.writeString(dir.resolve("config/doomsday_functionality-common.toml"), """
                lootRefreshDays = 2
                defaultLootSize = "2x2"
                lootSizes = ["#doomsday_functionality:large_loot=3x9", "doomsday_decoration:fridge=1x3", "#doomsday_functionality:tiny_loot=1x2"]
                lootBlacklist = ["doomsday_decoration:woodencabinet"]
                storageBlocks = ["doomsday_decoration:woodencrate"]
                """);
        game = Game.start("fabric", dir, Game.mods(false, false));
    }

    /**
     * Places the decoration facing north at (x, 0, 2) and ticks 10 before handing back the
     * position; closing the menu first keeps a menu left open by an earlier step from carrying
     * over.
     */
    static class_2338 put(String block, int x) {
        game.closeMenu();
        class_2338 pos = new class_2338(x, 0, 2);
        game.place("doomsday_decoration:" + block, pos, "north");
        game.tick(10);
        return pos;
    }

    /**
     * As the part tests read it, the value is 2 while opening, 1 once open, 3 while closing and 0
     * once shut.
     */
    static int parts(class_2338 pos) {
        class_2680 state = game.level().method_8320(pos);
        return state.method_11654(Rigs.parts(state));
    }

    /**
     * The server player's open menu; tests compare it with field_7498 to check that a use opened
     * no loot menu.
     */
    static class_1703 menu() {
        return game.serverPlayer().field_7512;
    }

    /**
     * Slot stacks from index from up to but not including to, as text such as "1
     * minecraft:diamond".
     */
    static List<String> slots(int from, int to) {
        return menu().field_7761.subList(from, to).stream().map(slot -> slot.method_7677().toString()).toList();
    }

    /**
     * One mark per position, in argument order, asked of the client level with the server's block
     * state.
     */
    static List<Boolean> marks(class_2338... at) {
        return Stream.of(at).map(pos -> SearchMarks.searchable(game.client().field_1687, pos, game.level().method_8320(pos))).toList();
    }

    /**
     * Applies an empty sync for a level named none, so any marks seen afterwards must come from
     * the server's own syncs.
     */
    static void forgetMarks() {
        SearchMarks.apply(new SearchSync("none", true, List.of(), new long[0], new long[0]));
    }

    @Test
    void lootFillsShownSlotsFromTheBlocksOwnTable() {
        class_2338 pos = put("frontblacksedan", 1);
        game.use(pos);
        game.tick(40);
        // frontblacksedan matches no size entry, so it gets the 2x2 default: 4 shown slots plus
        // the player's 36.
        assertEquals(4 + 36, menu().field_7761.size());
        // Two of the four shown stacks must be single diamonds from the block's own table.
        assertEquals(2, slots(0, 4).stream().filter("1 minecraft:diamond"::equals).count());
    }

    @Test
    void sizesTakeBlockIdsOverTagsElseTheDefault() {
        // fridge has its own id entry (1x3), woodencabinet and atm fall back to the two tags (3x9
        // and 1x2), and woodendrawer to the 2x2 default. woodencabinet is blacklisted yet still
        // gets a size, so sizing does not look at the blacklist. Each block is placed at the same
        // spot with no facing.
        assertEquals(List.of(new LootSize(1, 3), new LootSize(3, 9), new LootSize(1, 2), new LootSize(2, 2)),
                Stream.of("fridge", "woodencabinet", "atm", "woodendrawer").map(block -> LootBlocks.size(game.place("doomsday_decoration:" + block, new class_2338(0, 0, -9), null))).toList());
    }

    @Test
    void lootTakenOutIsEmptyUntilTheRefreshDaysPassAndRefusesItems() {
        class_2338 pos = put("atm", -1);
        game.use(pos);
        game.hold("minecraft:stick", 1, false);
        game.click(0, true);
        game.click(1, true);
        game.click(29, true);
        game.click(29, false);
        game.click(0, false);
        // With lootRefreshDays = 2, the emptied block answers Empty on the first two days, each
        // advanced by 24000 ticks; only after both does a use open a LootMenu again.
        for (int day = 0; day < 2; day++) {
            game.closeMenu();
            game.tick(10);
            game.use(pos);
            assertEquals("action bar: Empty", game.serverPlayer().messages.get(game.serverPlayer().messages.size() - 1));
            game.level().setTimeOfDay(game.level().method_8532() + 24000);
        }
        game.tick(10);
        game.use(pos);
        assertInstanceOf(LootMenu.class, menu());
    }

    @Test
    void blacklistedBlocksOnlyMoveTheirParts() {
        class_2338 pos = put("woodencabinet", 3);
        game.use(pos);
        game.tick(30);
        // The cabinet reaches open (1) after 30 ticks, yet the player keeps its own menu and no
        // loot is stored for it.
        assertEquals(1, parts(pos));
        assertSame(game.serverPlayer().field_7498, menu());
        assertNull(LootStore.get(game.level()).loot(pos));
    }

    @Test
    void storageOpensEmptyTakesItemsKeepsThemAndDropsThemWhenBroken() {
        class_2338 pos = put("woodencrate", 5);
        game.use(pos);
        // Storage blocks open a LootMenu on use as well.
        assertInstanceOf(LootMenu.class, menu());
        game.hold("minecraft:apple", 5, false);
        game.click(31, true);
        game.hold("minecraft:bread", 3, false);
        game.click(31, false);
        game.click(1, false);
        // The stop and start check that the crate's two stacks are saved with the world and read
        // back into the first two slots.
        game.stopServer();
        game.startServer();
        game.tick(10);
        game.use(pos);
        assertEquals(List.of("5 minecraft:apple", "3 minecraft:bread"), slots(0, 2));
        game.closeMenu();
        game.breakBlock(pos);
        // Breaking the crate must log one drop event per stored stack at its position.
        assertTrue(game.level().events.containsAll(List.of("drop 5 minecraft:apple at " + pos, "drop 3 minecraft:bread at " + pos)));
    }

    @Test
    void searchesCoolDownWaitForOpeningPartsAndCloseWhenTheLastViewerLeaves() {
        class_2338 pos = put("woodendrawer", -3);
        class_3222 player = game.serverPlayer();
        // busy goes from false right after put to true nine ticks later; one more tick passes
        // before the use.
        assertFalse(Searches.busy(player, game.level(), pos));
        game.tick(9);
        assertTrue(Searches.busy(player, game.level(), pos));
        game.tick(1);
        game.use(pos);
        game.tick(20);
        // Twenty ticks after the use the parts are open (1), while the player still has only its
        // own menu.
        assertEquals(List.of(1, player.field_7498), List.of(parts(pos), menu()));
        game.tick(5);
        class_3222 other = game.joinOther("Other");
        // A second player's use opens a LootMenu for them on the same block.
        other.interactBlock(class_1268.field_5808, new class_3965(class_243.method_24953(pos), pos));
        assertInstanceOf(LootMenu.class, other.field_7512);
        game.closeMenu();
        game.tick(1);
        // Closing one viewer's menu leaves the parts open while the other still views it.
        assertEquals(1, parts(pos));
        game.server().method_3760().leave(other);
        // The last viewer leaving starts the close (3) at once, with no tick in between.
        assertEquals(3, parts(pos));
        game.tick(30);
        game.use(pos);
        game.tick(30);
        game.stopServer();
        game.startServer();
        // After the restart the parts read 0, shut.
        assertEquals(0, parts(pos));
    }

    @Test
    void searchMarksFollowFullSyncsOnJoinAndLevelChangeAndSingleUpdates() {
        // woodencabinet is blacklisted, so never must stay unmarked throughout.
        class_2338 atm = put("atm", -5), fresh = put("atm", -6), never = put("woodencabinet", -7);
        forgetMarks();
        game.stopServer();
        game.startServer();
        game.tick(11);
        // After the restart and 11 ticks, the join sync marks both atms searchable.
        assertEquals(List.of(true, true, false), marks(atm, fresh, never));
        game.use(atm);
        // Using atm unmarks it at once.
        assertEquals(List.of(false, true, false), marks(atm, fresh, never));
        game.closeMenu();
        game.changeLevel(class_1937.field_25180);
        game.tick(1);
        // Marks are wiped while in the nether, so the overworld marks seen after returning must
        // come from the sync sent on the level change.
        forgetMarks();
        game.changeLevel(class_1937.field_25179);
        game.tick(1);
        assertEquals(List.of(false, true, false), marks(atm, fresh, never));
        // 48000 ticks is two days, the configured refresh, and that marks atm searchable again.
        game.level().setTimeOfDay(game.level().method_8532() + 48000);
        game.tick(1);
        assertEquals(List.of(true, true, false), marks(atm, fresh, never));
        // A single, non-full update for the nether that names atm's packed position; the check
        // after using fresh shows that atm's overworld mark is unchanged.
        SearchMarks.apply(new SearchSync("minecraft:the_nether", false, List.of(), new long[]{atm.method_10063()}, new long[]{Long.MAX_VALUE}));
        game.tick(10);
        game.use(fresh);
        assertEquals(List.of(true, false, false), marks(atm, fresh, never));
        game.closeMenu();
        game.breakBlock(fresh);
        // Replacing the broken atm at the same spot gives a fresh, searchable block.
        put("atm", -6);
        assertEquals(List.of(true, true, false), marks(atm, fresh, never));
    }

    @Test
    void lootScreenFollowsTheSizeTheMenuTypeCarried() {
        game.use(put("fridge", 7));
        game.tick(40);
        LootScreen screen = (LootScreen) game.client().field_1755;
        // fridge's 1x3 size reaches the client screen through the menu type: 3 shown slots plus
        // 36.
        assertEquals(new LootSize(1, 3), screen.handler().size());
        assertEquals(3 + 36, screen.handler().field_7761.size());
        // 132 pixels for this single row of three slots.
        assertEquals(31 + 18 + 83, screen.backgroundHeight());
        // Three draws ending in " 18x18 from 7,17", one per shown slot.
        assertEquals(3, game.client().render(0, 0).stream().filter(draw -> draw.endsWith(" 18x18 from 7,17")).count());
    }
}
