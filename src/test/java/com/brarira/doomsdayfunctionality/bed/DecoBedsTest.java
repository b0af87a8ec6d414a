/*
 * Checks sleeping on a decoration bed in a Fabric game without the optional mods. The first test
 * clicks the bed at night and follows the player onto it, through waking and a respawn. The second
 * checks the too-far and daytime messages, then checks that switching BEDS_SLEEPABLE off stops
 * sleep and stops the bed counting as a spawn point. Both tests share one game, so their beds sit
 * at separate positions.
 */
package com.brarira.doomsdayfunctionality.bed;

import static org.junit.jupiter.api.Assertions.*;

import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig;

import java.nio.file.Path;
import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class DecoBedsTest {
    @TempDir
    static Path dir;
    static Game game;

    @BeforeAll
    static void start() {
        game = Game.start("fabric", dir, Game.mods(false, false));
    }

    @Test
    void sleepsOnADecoBedWakesBesideItAndRespawnsFacingIt() {
        class_2338 bed = new class_2338(5, 0, 5);
        game.place("doomsday_decoration:abandonedbed", bed, "north");
        class_3222 p = game.serverPlayer();
        // Stands the player two blocks north of the bed, so the click is within reach.
        p.method_33574(new class_243(5.5, 0, 3.5));
        game.tick(10);
        game.level().setTimeOfDay(13000);
        game.use(bed);
        // The expected position lies over block (5, 0, 6), one south of the clicked block, at a
        // height of 0.6875.
        assertEquals(new class_243(5.5, 0.6875, 6.5), p.method_19538());
        assertEquals(class_2350.field_11035, p.method_18401());
        game.tick(50);
        // The player is still asleep after 60 ticks in all and awake after 120, standing at the
        // centre of block (6, 0, 5), just east of the clicked block.
        assertTrue(p.isSleeping());
        game.tick(60);
        assertFalse(p.isSleeping());
        assertEquals(new class_243(6.5, 0, 5.5), p.method_19538());
        game.respawn();
        p = game.serverPlayer();
        assertEquals(new class_243(6.5, 0, 5.5), p.method_19538());
        // Respawn brings the player to the same point as waking, at yaw 90.
        assertEquals(90, p.method_36454(), 1e-4);
        // The static spawn lookup for this bed returns that same point.
        assertEquals(Optional.of(new class_243(6.5, 0, 5.5)), class_1657.method_26091(game.level(), bed, 0, false, false));
    }

    @Test
    void tooFarAndSwitchedOff() {
        class_2338 bed = new class_2338(20, 0, 20);
        game.place("doomsday_decoration:abandonedbed", bed, "east");
        class_3222 p = game.serverPlayer();
        game.level().setTimeOfDay(13000);
        p.method_33574(new class_243(20.5, 0, 25.5));
        game.tick(10);
        game.use(bed);
        // Five blocks along z, from 20.5 to 25.5, is too far; the message is matched by its exact
        // text.
        assertTrue(p.messages.contains("action bar: You may not rest now; the bed is too far away"));
        p.method_33574(new class_243(20.5, 0, 21.5));
        game.level().setTimeOfDay(0);
        game.tick(10);
        game.use(bed);
        assertTrue(p.messages.contains("action bar: You can sleep only at night"));
        // Config values are replaceable supplier fields shared by all tests, so this one is set
        // back to true at the end.
        DoomsdayCommonConfig.BEDS_SLEEPABLE = () -> false;
        game.level().setTimeOfDay(13000);
        game.tick(10);
        game.use(bed);
        assertFalse(p.isSleeping());
        // the spawn point the day click set is this bed, which no longer counts
        game.respawn();
        // With the bed no longer counting, respawn falls back to (0.5, 0, 0.5).
        assertEquals(new class_243(0.5, 0, 0.5), game.serverPlayer().method_19538());
        DoomsdayCommonConfig.BEDS_SLEEPABLE = () -> true;
    }
}
