// Stand-in for Minecraft's integrated server: levels, players, commands, loot tables, ticking and saving.
package net.minecraft.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_9383;

import standin.Game;

public class MinecraftServer {
    private final class_5455 registries = new class_5455();
    private final Map<class_5321<class_1937>, class_3218> levels = new LinkedHashMap<>();
    private final class_3324 players = new class_3324(this);
    private final class_9383.class_9385 reloadable = new class_9383.class_9385();
    private final class_2170 commands = new class_2170();
    private final Save save;

    /** What a saved game holds: each level's blocks and saved data, and the time. */
    public record Save(Map<class_5321<class_1937>, Map<class_2338, class_2680>> blocks,
                       Map<class_5321<class_1937>, Map<String, class_2487>> states, long[] time) {
        public Save() {
            this(new HashMap<>(), new HashMap<>(), new long[1]);
        }
    }

    public MinecraftServer(Save save, long seed) {
        this.save = save;
        // Only two levels are created here, while Minecraft's server creates a level for each of
        // its three dimensions.
        for (class_5321<class_1937> key : new class_5321[]{class_1937.field_25179, class_1937.field_25180})
            levels.put(key, new class_3218(this, key, seed, save.blocks().getOrDefault(key, Map.of()),
                    save.states().computeIfAbsent(key, k -> new HashMap<>()), save.time()[0]));
        Game.current().hooks.registerCommands(commands.dispatcher());
    }

    public class_5455 registries() {
        return registries;
    }

    public class_3218 method_30002() {
        return levels.get(class_1937.field_25179);
    }

    public class_3218 method_3847(class_5321<class_1937> key) {
        return levels.get(key);
    }

    public Iterable<class_3218> method_3738() {
        return levels.values();
    }

    public class_3324 method_3760() {
        return players;
    }

    public class_9383.class_9385 method_58576() {
        return reloadable;
    }

    public class_2170 commands() {
        return commands;
    }

    /** Runs a command as the player, with the player's permission level. */
    public int runCommand(class_3222 player, String command) {
        return commands.execute(new class_2168(this, player, player.permissionLevel), command);
    }

    public void tick() {
        Game.current().hooks.serverTick(this, false);
        // Only the levels tick between the start and end hooks; Minecraft's tick also runs
        // network, player-list and autosave work.
        levels.values().forEach(class_3218::tick);
        Game.current().hooks.serverTick(this, true);
    }

    /** Stopping: the loader hears it first, then every level is saved into the save. */
    public void stop() {
        Game.current().hooks.serverStopping(this);
        for (class_3218 level : levels.values()) {
            level.save();
            save.blocks().put(level.method_27983(), new HashMap<>(level.blocks()));
        }
        save.time()[0] = method_30002().method_8510();
    }
}
