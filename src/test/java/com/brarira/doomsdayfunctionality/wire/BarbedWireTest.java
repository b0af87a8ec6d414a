/*
 * Checks barbed wire damage: moving through wire hurts, while standing still, moving slowly or a
 * damage of 0 do not. p.hurts logs each hit as damage id and amount, and it is cleared before
 * counting.
 */
package com.brarira.doomsdayfunctionality.wire;

import static org.junit.jupiter.api.Assertions.*;

import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class BarbedWireTest {
    @TempDir
    static Path dir;
    static Game game;

    @BeforeAll
    static void start() {
        game = Game.start("fabric", dir, Game.mods(false, false));
    }

    @Test
    void movingThroughWireHurtsEveryHalfSecond() {
        game.place("doomsday_decoration:barbedwire", new class_2338(5, 0, 5), null);
        class_3222 p = game.serverPlayer();
        p.method_33574(new class_243(5.5, 0, 5.5));
        p.hurts.clear();
        // Twenty ticks of movement give two hits of 1.0, one each half second at 20 ticks a
        // second.
        game.walk(0, 0, 0.4, 20);
        assertEquals(List.of("doomsday_functionality:barbed_wire 1.0", "doomsday_functionality:barbed_wire 1.0"), p.hurts);
    }

    @Test
    void stillSlowOrHarmlessWireDoesNothing() {
        game.place("doomsday_decoration:barbedwire", new class_2338(20, 0, 5), null);
        class_3222 p = game.serverPlayer();
        p.method_33574(new class_243(20.5, 0, 5.5));
        game.tick(20);
        p.hurts.clear();
        // 0.05 a tick on each axis is too slow to hurt.
        game.walk(0.05, 0, 0.05, 20);
        assertEquals(List.of(), p.hurts);
        // Moving up at 0.1 a tick for 10 ticks is enough for one hit.
        game.walk(0, 0.1, 0, 10);
        assertEquals(1, p.hurts.size());
        // With the damage set to 0, movement adds no hit; 1.0 is restored afterwards.
        DoomsdayCommonConfig.BARBED_WIRE_DAMAGE = () -> 0.0;
        game.tick(20);
        game.walk(0, -0.1, 0.2, 10);
        assertEquals(1, p.hurts.size());
        DoomsdayCommonConfig.BARBED_WIRE_DAMAGE = () -> 1.0;
    }
}
