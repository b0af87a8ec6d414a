/*
 * Counts the prompts InteractAPI shows in a Fabric game with interactapi loaded. A closed fridge
 * and a closed cabinet get one each, and the ATM gets none. An opened rig loses its prompt until
 * its close has finished, loot turned off with the disabler removes one, and walking away removes
 * the rest.
 */
package com.brarira.doomsdayfunctionality.client;

import static com.brarira.interactapi.api.InteractAPI.shown;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.brarira.doomsdayfunctionality.parts.PartMoves;

import java.nio.file.Path;

import net.minecraft.class_2338;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class PartPromptsTest {
    @TempDir
    static Path dir;
    static Game game;

    @BeforeAll
    static void start() {
        game = Game.start("fabric", dir, Game.mods(true, false));
    }

    @Test
    void closedSearchableRigsInRangeHaveAPrompt() {
        class_2338 fridge = new class_2338(3, 0, 0), cabinet = new class_2338(0, 0, 3);
        game.place("doomsday_decoration:fridge", fridge, "north");
        game.place("doomsday_decoration:woodencabinet", cabinet, "north");
        game.place("doomsday_decoration:atm", new class_2338(-3, 0, 0), "north");
        // 11 ticks let the prompts appear; after a close, the move's TICKS plus the same 11 are
        // waited.
        game.tick(11);
        assertEquals(2, shown().size());
        PartMoves.open(game.level(), fridge);
        game.tick(1);
        assertEquals(1, shown().size());
        PartMoves.close(game.level(), fridge);
        game.tick(PartMoves.TICKS + 11);
        assertEquals(2, shown().size());
        game.hold("doomsday_functionality:loot_disabler", 1, false);
        // Using the cabinet with the disabler held turns its loot off, leaving only the fridge's
        // prompt.
        game.use(cabinet);
        game.tick(1);
        assertEquals(1, shown().size());
        game.walk(-20, 0, 0, 20);
        // After the walk along negative x, both rigs are out of range.
        assertEquals(0, shown().size());
    }
}
