// Stand-in for Fabric Loader's public loader API: the config folder and the loaded mods.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return FabricLoaderImpl.INSTANCE;
    }

    /** The game's {@code config} folder. */
    Path getConfigDir();

    boolean isModLoaded(String id);
}
