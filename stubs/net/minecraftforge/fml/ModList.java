// Stand-in for Forge's ModList: which mods are present (the stand-in game's list).
package net.minecraftforge.fml;

import standin.Game;

public final class ModList {
    private static final ModList INSTANCE = new ModList();

    private ModList() {
    }

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return Game.current().mods.contains(modId);
    }
}
