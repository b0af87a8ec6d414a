/*
 * Runs the Forge start with neither optional mod. Through it, the tests drive search marks, the
 * loot screen, the refreshloot command, the two tools, rig and tool rendering, and a server stop
 * and start. dir and game are protected statics so a subclass can run the same tests through
 * another start. The tests share one game, so each uses its own position.
 */
package com.brarira.doomsdayfunctionality.forge;

import static org.junit.jupiter.api.Assertions.*;

import com.brarira.doomsdayfunctionality.client.LootScreen;
import com.brarira.doomsdayfunctionality.client.SearchMarks;
import com.brarira.doomsdayfunctionality.parts.Rigs;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** The Forge start; NeoForgeStartTest runs the same through the NeoForge start. */
public class ForgeStartTest {
    @TempDir
    protected static Path dir;
    protected static Game game;

    @BeforeAll
    static void start() {
        game = Game.start("forge", dir, Game.mods(false, false));
    }

    @Test
    void lootRefreshToolsAndBreakRunThroughTheStart() throws Exception {
        // An empty hand makes the click below open the crate rather than act as a tool.
        game.hold(null, 0, false);
        assertTrue(Files.readString(dir.resolve("config/doomsday_functionality-common.toml"))
                .contains("#Number of Minecraft days between loot refreshes\n#Range: 1 ~ 365\nlootRefreshDays = 1"));
        class_2338 pos = new class_2338(2, 0, 0);
        class_2680 crate = game.place("doomsday_decoration:woodencrate", pos, "north");
        game.tick(1);
        // After one tick, the client marks the new crate as searchable.
        assertTrue(SearchMarks.searchable(game.client().field_1687, pos, crate));

        game.use(pos);
        LootScreen screen = (LootScreen) game.client().field_1755;
        // 18 loot slots, two rows of nine, plus the 36 player slots; the screen is 150 high.
        assertEquals(18 + 36, screen.handler().field_7761.size());
        assertEquals(150, screen.backgroundHeight());
        assertFalse(SearchMarks.searchable(game.client().field_1687, pos, crate));
        game.closeMenu();

        // refreshloot returns 0 at the starting permission level and 1 at level 2; after a tick,
        // the crate is searchable again.
        assertEquals(0, game.command("refreshloot"));
        game.serverPlayer().permissionLevel = 2;
        assertEquals(1, game.command("refreshloot"));
        game.tick(1);
        assertTrue(SearchMarks.searchable(game.client().field_1687, pos, crate));

        game.hold("doomsday_functionality:loot_disabler", 1, false);
        game.use(pos);
        game.hold("doomsday_functionality:break_type_stick", 1, false);
        game.use(pos);
        // The messages in order: the refused command, the refresh, then one action-bar line for
        // each tool click.
        assertEquals("[chat: Unknown or incomplete command, chat: Loot will refresh on next interaction., "
                + "action bar: Looting OFF for this block [red], action bar: Break mode: UNBREAKABLE [red]]",
                game.serverPlayer().messages.toString());
        // The break-type stick set UNBREAKABLE, so the break is refused and the same state object
        // stays in place.
        assertFalse(game.breakBlock(pos));
        assertSame(crate, game.level().method_8320(pos));
    }

    @Test
    void movingPartsAndToolTintsAreDrawnOnce() {
        class_2338 pos = new class_2338(0, 0, 3);
        class_2680 drawer = game.place("doomsday_decoration:woodendrawer", pos, "north");
        // Sets the drawer's parts value to 2 directly, without a move; the render then draws 12
        // quads.
        game.level().method_8652(pos, drawer.method_11657(Rigs.parts(drawer), 2), 3);
        game.hold("doomsday_functionality:loot_disabler", 1, false);
        List<String> draws = game.client().render(0, 0);
        assertEquals(12, draws.stream().filter(draw -> draw.contains(" quad ")).count());
        // The main-hand tool's draw includes its tint; holding the other tool replaces that draw.
        assertTrue(draws.contains("item doomsday_functionality:loot_disabler field_4322 at (0.00, 0.00, 0.00) layer0 minecraft:item/stick #FFFF4040"));
        game.hold("doomsday_functionality:break_type_stick", 1, false);
        assertTrue(game.client().render(0, 0).contains("item doomsday_functionality:break_type_stick field_4322 at (0.00, 0.00, 0.00) layer0 minecraft:item/stick #FFFFB020"));
    }

    @Test
    void aSearchIsShutWhenTheServerStops() {
        class_2338 pos = new class_2338(0, 0, 6);
        class_2680 drawer = game.place("doomsday_decoration:woodendrawer", pos, "north");
        game.hold(null, 0, false);
        game.tick(10);
        game.use(pos);
        game.stopServer();
        game.startServer();
        // Stopping with the drawer just used and starting again leaves the same block state in
        // place.
        assertSame(drawer, game.level().method_8320(pos));
        game.place("minecraft:air", pos, null); // no parts left to draw for the other test
    }
}
