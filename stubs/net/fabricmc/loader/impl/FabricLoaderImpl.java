// Stand-in for Fabric Loader's implementation: reads fabric.mod.json and runs the mods' entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import standin.Game;
import standin.Loader;

/**
 * Reads every {@code fabric.mod.json} on the class path, constructs the {@code main} entrypoints
 * and runs them, then the {@code client} ones (the stand-in game always has a client), and routes
 * the game's hooks to the Fabric API events. The {@code mixins} entry is applied by the java agent.
 */
public final class FabricLoaderImpl implements FabricLoader, Loader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    @Override
    public void load(Game game) {
        List<JsonObject> mods = metadata();
        for (JsonObject mod : mods) {
            for (String name : entrypoints(mod, "main")) {
                create(name, ModInitializer.class).onInitialize();
            }
        }
        for (JsonObject mod : mods) {
            for (String name : entrypoints(mod, "client")) {
                create(name, ClientModInitializer.class).onInitializeClient();
            }
        }
        game.hooks = new FabricHooks();
    }

    @Override
    public Path getConfigDir() {
        return Game.current().runDir.resolve("config");
    }

    @Override
    public boolean isModLoaded(String id) {
        return Game.current().mods.contains(id);
    }

    private static List<JsonObject> metadata() {
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(FabricLoaderImpl.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException exception) {
            throw new IllegalStateException("Could not read fabric.mod.json", exception);
        }
        return mods;
    }

    private static List<String> entrypoints(JsonObject mod, String kind) {
        List<String> names = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(kind)) {
            for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                // Each entry must be a plain string here; Fabric Loader also accepts objects with
                // adapter and value, on which getAsString throws.
                names.add(name.getAsString());
            }
        }
        return names;
    }

    private static <T> T create(String name, Class<T> type) {
        try {
            Class<?> entrypoint = Class.forName(name, true, FabricLoaderImpl.class.getClassLoader());
            // Only whole class names are handled; Fabric Loader also accepts Class::member
            // references to a static field or method.
            return type.cast(entrypoint.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Could not create entrypoint " + name, exception);
        }
    }
}
