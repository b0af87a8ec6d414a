// Stand-in for Forge's ModConfig: the config types a mod registers.
package net.minecraftforge.fml.config;

public final class ModConfig {
    private ModConfig() {
    }

    /** COMMON, the one the mod registers, is loaded right after the mod is constructed, from config/<modid>-common.toml. */
    public enum Type {
        COMMON
    }
}
