/*
 * Checks how PartMoves drives a block's parts value and sounds on a shared Fabric game. The
 * assertions pin down a cycle: 2 while opening, 1 once open, 3 while closing, 0 once shut, with
 * each move lasting PartMoves.TICKS. parts reads the value through Rigs.parts, and lastEvent reads
 * the newest entry in the level's event log, where sounds are recorded.
 */
package com.brarira.doomsdayfunctionality.parts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class PartMovesTest {
    @TempDir
    static Path dir;
    static Game game;

    @BeforeAll
    static void start() {
        game = Game.start("fabric", dir, Game.mods(false, false));
    }

    static int parts(class_2338 pos) {
        var state = game.level().method_8320(pos);
        return state.method_11654(Rigs.parts(state));
    }

    static String lastEvent() {
        return game.level().events.get(game.level().events.size() - 1);
    }

    @Test
    void aBlacklistedCabinetOnlyOpensAndClosesOnUse() {
        // Set and never reset, so the blacklist stays in force for this class's later tests.
        DoomsdayCommonConfig.LOOT_BLACKLIST = () -> List.of("doomsday_decoration:woodencabinet");
        class_2338 pos = new class_2338(2, 0, 0);
        game.place("doomsday_decoration:woodencabinet", pos, "north");
        game.use(pos);
        assertEquals(2, parts(pos));
        // The client level must hold the very same state object as the server.
        assertSame(game.level().method_8320(pos), game.client().field_1687.method_8320(pos));
        assertEquals("sound doomsday_functionality:part.wood_open at [2, 0, 0]", lastEvent());
        // One tick short of TICKS the parts are still opening; the next tick finishes the move.
        game.tick(PartMoves.TICKS - 1);
        assertEquals(2, parts(pos));
        game.tick(1);
        assertEquals(1, parts(pos));
        game.use(pos);
        // Using an open cabinet starts closing (3) with the close sound; TICKS later it reads 0.
        assertEquals(3, parts(pos));
        assertEquals("sound doomsday_functionality:part.wood_close at [2, 0, 0]", lastEvent());
        game.tick(PartMoves.TICKS);
        assertEquals(0, parts(pos));
        // No menu ever opens for the blacklisted cabinet.
        assertSame(game.serverPlayer().field_7498, game.serverPlayer().field_7512);
    }

    @Test
    void aLootDisabledFridgeOnlyTogglesItsParts() {
        class_2338 pos = new class_2338(4, 0, 0);
        game.place("doomsday_decoration:fridge", pos, "north");
        game.hold("doomsday_functionality:loot_disabler", 1, false);
        // The first use, with the disabler held, only turns looting off; the second, empty-handed,
        // opens the parts.
        game.use(pos);
        game.hold(null, 1, false);
        game.use(pos);
        assertEquals(2, parts(pos));
        // 30 ticks takes the parts from opening (2) to open (1), and no loot menu appears.
        game.tick(30);
        assertEquals(1, parts(pos));
        assertSame(game.serverPlayer().field_7498, game.serverPlayer().field_7512);
    }

    @Test
    void movesSoundByKindAndOnlyGoSomewhereNew() throws Exception {
        class_3218 level = game.level();
        JsonObject sounds = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/assets/doomsday_functionality/sounds.json"))).getAsJsonObject();
        // Block id and the sound kind its moves should play.
        String[][] kinds = {{"woodendrawer", "drawer"}, {"fridge", "fridge"}, {"frontblacksedan", "car"},
                {"metalcabinet", "metal"}, {"woodencabinet", "wood"}};
        for (int i = 0; i < kinds.length; i++) {
            class_2338 pos = new class_2338(i, 0, 5);
            game.place("doomsday_decoration:" + kinds[i][0], pos, "north");
            String sound = "sound doomsday_functionality:part." + kinds[i][1];
            PartMoves.toggle(level, pos);
            // From shut, toggle starts opening; toggling again mid-move turns it to closing.
            assertEquals(2, parts(pos));
            assertEquals(sound + "_open at " + pos, lastEvent());
            PartMoves.toggle(level, pos);
            assertEquals(3, parts(pos));
            assertEquals(sound + "_close at " + pos, lastEvent());
            // sounds.json must declare both sound events for each kind.
            assertTrue(sounds.has("part." + kinds[i][1] + "_open") && sounds.has("part." + kinds[i][1] + "_close"));
        }
        class_2338 pos = new class_2338(0, 0, 5), atm = new class_2338(0, 0, 6);
        // The drawer at (0, 0, 5) is closing after the loop, so this toggle sets it opening again.
        PartMoves.toggle(level, pos);
        assertEquals(2, parts(pos));
        game.place("doomsday_decoration:atm", atm, "north");
        // From here no call may add an event: open on an opening part keeps 2, shut jumps straight
        // to 0, close on a shut part and toggle on an atm all stay silent.
        int heard = level.events.size();
        PartMoves.open(level, pos);
        assertEquals(2, parts(pos));
        PartMoves.shut(level, pos);
        assertEquals(0, parts(pos));
        PartMoves.close(level, pos);
        PartMoves.toggle(level, atm);
        assertEquals(heard, level.events.size());
    }
}
