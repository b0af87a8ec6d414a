/*
 * Checks seats on the decoration blocks: where a seat entity is placed and how it is turned, how
 * far a seated player may look, that an occupied seat refuses others, and when seats and riders
 * are removed. seat() returns the first SeatEntity in the level or null, so each test ends with no
 * seat left for the next.
 */
package com.brarira.doomsdayfunctionality.seat;

import static org.junit.jupiter.api.Assertions.*;

import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig;

import java.nio.file.Path;

import net.minecraft.class_1268;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

class SeatsTest {
    @TempDir
    static Path dir;
    static Game game;

    @BeforeAll
    static void start() {
        game = Game.start("fabric", dir, Game.mods(false, false));
    }

    SeatEntity seat() {
        return game.level().entities().stream().filter(e -> e instanceof SeatEntity).map(e -> (SeatEntity) e).findFirst().orElse(null);
    }

    @Test
    void sitsOnTheNearerBenchRowLooksInTheConeAndStandsBack() {
        class_2338 bench = new class_2338(5, 0, 0);
        game.place("doomsday_decoration:picnic_bench", bench, "north");
        class_3222 p = game.serverPlayer(), other = game.joinOther("Other");
        p.method_33574(new class_243(5.5, 0, 3.5));
        // The player stands south of a north-facing bench, and the seat lands on the row nearer
        // them: z 0 + 1.78125.
        game.use(bench);
        SeatEntity seat = seat();
        assertSame(seat, p.vehicle());
        assertEquals(new class_243(5.5, 0.5625, 1.78125), seat.method_19538());
        // method_36454 reads 180 after sitting; look(0, 0) asks for 0, outside the cone, and gets
        // 75.
        assertEquals(180, p.method_36454());
        assertEquals(-0.0375, p.method_23318(), 1e-9);
        p.look(0, 0);
        assertEquals(75, p.method_36454());
        other.method_33574(new class_243(5.5, 0, 3.5));
        other.interactBlock(class_1268.field_5808, new class_3965(class_243.method_24953(bench), bench));
        // An occupied seat refuses the second player with a message.
        assertTrue(other.messages.contains("action bar: Someone is sitting there"));
        p.stopRiding();
        // Standing up puts the player back where they stood before sitting; the empty seat goes on
        // the next tick.
        assertEquals(new class_243(5.5, 0, 3.5), p.method_19538());
        game.tick(1);
        assertNull(seat());
        // The extra player leaves so the next test has only one.
        game.server().method_3760().leave(other);
    }

    @Test
    void seatSpotsAndWhenSeatsGo() {
        class_3222 p = game.serverPlayer();
        class_2338 chair = new class_2338(20, 0, 0), bench = new class_2338(30, 0, 0);
        game.place("doomsday_decoration:woodenchair", chair, "east");
        p.method_33574(new class_243(22.5, 0, 0.5));
        p.sneaking = true;
        game.hold("minecraft:stick", 1, false);
        // Sneaking with an item in hand does not sit; with an empty hand it does.
        game.use(chair);
        assertNull(seat());
        game.hold(null, 0, false);
        game.use(chair);
        p.sneaking = false;
        // A chair seat sits at the block centre, 0.5625 up, turned 270 for an east facing.
        assertEquals(new class_243(20.5, 0.5625, 0.5), seat().method_19538());
        assertEquals(270, seat().method_36454());
        // Breaking the chair unseats the player and removes the seat within one tick.
        game.breakBlock(chair);
        game.tick(1);
        assertFalse(p.method_5765());
        assertNull(seat());

        game.place("doomsday_decoration:picnic_bench", bench, "east");
        p.method_33574(new class_243(33.5, 0, 0.5));
        game.use(bench);
        // On an east bench the nearer row is at 30 + 1.78125, the same offset as the north bench's
        // z.
        assertEquals(new class_243(31.78125, 0.5625, 0.5), seat().method_19538());
        assertEquals(90, seat().method_36454());
        game.place("minecraft:stone", new class_2338(33, 0, 0), null);
        // Turning seats off removes a seat already in use on the next tick and refuses new ones.
        DoomsdayCommonConfig.SEATS_USABLE = () -> false;
        game.tick(1);
        assertFalse(p.method_5765());
        // where the player stood is taken now: off the seat's top instead
        assertEquals(31.78125, p.method_23317());
        assertNull(seat());
        game.use(bench);
        assertNull(seat());
        // Restored for any later tests.
        DoomsdayCommonConfig.SEATS_USABLE = () -> true;
    }
}
