/*
 * Runs ForgeStartTest's tests on a game that this class's own @BeforeAll starts with the neoforge
 * loader.
 */
package com.brarira.doomsdayfunctionality.neoforge;

import com.brarira.doomsdayfunctionality.forge.ForgeStartTest;

import org.junit.jupiter.api.BeforeAll;

import standin.Game;

class NeoForgeStartTest extends ForgeStartTest {
    @BeforeAll
    static void start() {
        game = Game.start("neoforge", dir, Game.mods(false, false));
    }
}
