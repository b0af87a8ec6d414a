/*
 * Drives a Fabric game with neither optional mod and reads the client's render output as strings.
 * quads() keeps the quad draws, whose count shows how many moving parts are drawn. A move is
 * started through PartMoves, the drawn pose changes with real time, and ticking through the move
 * ends it. The tests share one game, so each uses its own positions.
 */
package com.brarira.doomsdayfunctionality.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brarira.doomsdayfunctionality.parts.PartMoves;
import com.brarira.interactapi.api.InteractAPI;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2338;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** The client without the optional mods: part animation, no prompts, item tints, the seat's renderer. */
class PartAnimatorTest {
    @TempDir
    static Path dir;
    static Game game;

    @BeforeAll
    static void start() {
        game = Game.start("fabric", dir, Game.mods(false, false));
    }

    /**
     * Keeps only quad draws, so item and entity draws do not change the counts.
     */
    static List<String> quads() {
        return game.client().render(0, 0).stream().filter(draw -> draw.contains(" quad ")).toList();
    }

    @Test
    void aMovingRigIsDrawnPartByPartUntilItSettles() throws Exception {
        class_2338 pos = new class_2338(3, 0, 0);
        game.place("doomsday_decoration:woodendrawer", pos, "north");
        // A drawer at rest draws no quads here.
        assertEquals(List.of(), quads());
        PartMoves.open(game.level(), pos);
        List<String> resting = quads();
        // While opening, the drawer is drawn as 12 quads.
        assertEquals(12, resting.size());
        // Real time passes with no tick, and the second render draws different quads.
        Thread.sleep(750);
        List<String> open = quads();
        assertEquals(12, open.size());
        assertNotEquals(resting, open);
        // After the move's full tick count, 6 quads remain; 200 ms later, nothing is drawn.
        game.tick(PartMoves.TICKS);
        assertEquals(6, quads().size());
        Thread.sleep(200);
        assertEquals(List.of(), quads());
    }

    @Test
    void movesFarAwayOrOfReplacedBlocksAreNotDrawn() {
        class_2338 near = new class_2338(0, 0, -3), far = new class_2338(100, 0, 0);
        game.place("doomsday_decoration:fridge", near, "north");
        game.place("doomsday_decoration:fridge", far, "north");
        PartMoves.open(game.level(), near);
        PartMoves.open(game.level(), far);
        // Only the near fridge is drawn, as 12 quads; the fridge 100 blocks away adds none.
        assertEquals(12, quads().size());
        // Replacing the block and then placing a fridge again at the same spot drops its move, so
        // nothing is drawn.
        game.place("doomsday_decoration:atm", near, "north");
        game.place("doomsday_decoration:fridge", near, "north");
        assertEquals(List.of(), quads());
    }

    @Test
    void noPromptsWithoutInteractApi() {
        game.place("doomsday_decoration:woodencabinet", new class_2338(-2, 0, 0), "north");
        game.tick(12);
        // With interactapi not loaded, nothing is shown even after 12 ticks.
        assertEquals(0, InteractAPI.shown().size());
    }

    @Test
    void theToolsAreTintedAndASeatHasItsRenderer() {
        // The disabler goes in the main hand; true puts the stick in the offhand.
        game.hold("doomsday_functionality:loot_disabler", 1, false);
        game.hold("doomsday_functionality:break_type_stick", 1, true);
        class_2338 bench = new class_2338(0, 0, 4);
        game.place("doomsday_decoration:picnic_bench", bench, "north");
        // Using the bench seats the player, so the seat entity appears among the draws.
        game.use(bench);
        List<String> draws = game.client().render(0, 0);
        assertTrue(draws.contains("entity doomsday_functionality:seat with class_6344"), draws.toString());
        // Both tools use the stick texture, each with its own colour: #FFFF4040 for the disabler
        // and #FFFFB020 for the break-type stick.
        assertTrue(draws.stream().anyMatch(draw -> draw.matches("item doomsday_functionality:loot_disabler .* layer0 minecraft:item/stick #FFFF4040")));
        assertTrue(draws.stream().anyMatch(draw -> draw.matches("item doomsday_functionality:break_type_stick .* layer0 minecraft:item/stick #FFFFB020")));
        // Tint index 1 gives -1 for both held stacks; the colours show only on the layer0 draws
        // checked above.
        for (var stack : List.of(game.serverPlayer().method_6047(), game.serverPlayer().method_6079()))
            assertEquals(-1, game.client().itemColors.getColor(stack, 1));
    }
}
