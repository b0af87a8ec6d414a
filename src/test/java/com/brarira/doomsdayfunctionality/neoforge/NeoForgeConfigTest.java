/*
 * Runs ForgeConfigTest's tests again with its loader field set to neoforge.
 */
package com.brarira.doomsdayfunctionality.neoforge;

import com.brarira.doomsdayfunctionality.forge.ForgeConfigTest;

class NeoForgeConfigTest extends ForgeConfigTest {
    static {
        loader = "neoforge";
    }
}
