// Stand-in for Fabric Loader's client entrypoint interface.
package net.fabricmc.api;

/** A mod's client start, named under {@code entrypoints.client} in fabric.mod.json. */
@FunctionalInterface
public interface ClientModInitializer {
    void onInitializeClient();
}
