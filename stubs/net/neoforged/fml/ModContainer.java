// Stand-in for NeoForge's ModContainer: the loaded mod, given to its constructor, holding the configs it registers.
package net.neoforged.fml;

import java.util.EnumMap;
import java.util.Map;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class ModContainer {
    private final Map<ModConfig.Type, ModConfigSpec> configs = new EnumMap<>(ModConfig.Type.class);

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configs.put(type, spec);
    }

    /** Stand-in: the registered configs, for the loader to load. */
    public Map<ModConfig.Type, ModConfigSpec> configs() {
        return configs;
    }
}
