/*
 * Runs a Fabric game with packengine but without interactapi, and reads the last clip name from
 * PackEngineRig along with the item ids the client draws. One test clicks a drawer, then checks
 * its clip and which hand item is drawn in first and third person. The other checks which clip
 * each open or close plays, depending on its distance from a recorded click and whether a close
 * has used that click up.
 */
package com.brarira.doomsdayfunctionality.client;

import static com.brarira.packengine.client.PackEngineRig.lastClip;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig;
import com.brarira.doomsdayfunctionality.parts.PartMoves;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5498;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class PartHandsTest {
    @TempDir
    static Path dir;
    static Game game;

    @BeforeAll
    static void start() {
        game = Game.start("fabric", dir, Game.mods(false, true));
        game.client().render(0, 0); // loads the renderer's classes before a clip's second runs
    }

    /**
     * Takes the second word of each "item " draw, the drawn id, as a list string such as
     * [minecraft:stick].
     */
    static String hands() {
        return game.client().render(0, 0).stream().filter(draw -> draw.startsWith("item ")).map(draw -> draw.split(" ")[1]).toList().toString();
    }

    @Test
    void clickingADrawerPlaysItsClipWithTheHandInPlaceOfTheOffHand() {
        DoomsdayCommonConfig.LOOT_BLACKLIST = () -> List.of("doomsday_decoration:woodendrawer");
        class_2338 pos = new class_2338(2, 0, 0);
        game.place("doomsday_decoration:woodendrawer", pos, "north");
        game.hold("minecraft:stick", 1, true);
        game.use(pos);
        assertEquals("open_drawer", lastClip());
        // In first person, the packengine hand is drawn instead of the offhand stick.
        assertEquals("[packengine:doomsday_functionality_hand_left]", hands());
        game.client().field_1690.perspective = class_5498.THIRD_PERSON_BACK;
        assertEquals("[minecraft:stick]", hands());
        // Puts first person back, since the other test shares this client.
        game.client().field_1690.perspective = class_5498.FIRST_PERSON;
    }

    @Test
    void onlyMovesNearAClickPlayAClipAndACloseUsesTheClickUp() {
        class_3218 level = game.level();
        class_2338 fridge = new class_2338(0, 0, 6), car = new class_2338(2, 0, 6), far = new class_2338(5, 0, 6);
        game.place("doomsday_decoration:fridge", fridge, "north");
        game.place("doomsday_decoration:frontblacksedan", car, "north");
        game.place("doomsday_decoration:woodendrawer", far, "north");
        PartHands.onClicked(fridge);
        PartMoves.open(level, fridge);
        // The open right at the clicked fridge plays open_door; the car two blocks away plays
        // open_panel.
        assertEquals("open_door", lastClip());
        PartMoves.open(level, car);
        assertEquals("open_panel", lastClip());
        PartMoves.open(level, far);
        // The drawer five blocks from the click plays no clip, so the last clip is still the
        // car's.
        assertEquals("open_panel", lastClip());
        PartMoves.close(level, fridge);
        assertEquals("close_door", lastClip());
        PartMoves.close(level, car);
        // The fridge's close used up the click, so closing the car plays nothing and the last clip
        // stays close_door.
        assertEquals("close_door", lastClip());
    }
}
