// Stand-in for Fabric Loader's main entrypoint interface.
package net.fabricmc.api;

/** A mod's common start, named under {@code entrypoints.main} in fabric.mod.json. */
@FunctionalInterface
public interface ModInitializer {
    void onInitialize();
}
