// Stand-in for Minecraft's ServerWorld: the server's level, its saved data, players, scheduled ticks and its tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class class_3218 extends Level {
    private final MinecraftServer server;
    private final class_26 persistentStates;
    private final List<Scheduled> scheduled = new ArrayList<>();

    private record Scheduled(class_2338 pos, class_2248 block, long due) {
    }

    public class_3218(MinecraftServer server, class_5321<class_1937> key, long seed, Map<class_2338, class_2680> blocks,
                      Map<String, class_2487> saved, long time) {
        super(key, false, seed, server.registries());
        this.server = server;
        this.persistentStates = new class_26(saved, server.registries());
        this.blocks.putAll(blocks);
        this.time = time;
        this.timeOfDay = time;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    public class_26 method_17983() {
        return persistentStates;
    }

    public Map<class_2338, class_2680> blocks() {
        return blocks;
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_3222 player : server.method_3760().method_14571()) if (player.method_37908() == this) players.add(player);
        return players;
    }

    /** Block changes reach the clients of the players in this level. */
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        // Every player in the level gets the change at once; Minecraft sends it only to players
        // watching that chunk.
        for (class_3222 player : method_18456()) player.f_8906_.f_9742_.blockUpdate(method_27983(), pos, newState);
    }

    @Override
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Only recorded as text; Minecraft sends the sound to nearby players other than the one
        // passed first, at the given volume and pitch.
        events.add("sound " + sound.id() + " at " + pos);
    }

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        // A repeat for the same position and block is kept; Minecraft ignores it while one is
        // pending.
        scheduled.add(new Scheduled(pos.method_10062(), block, time + delay));
    }

    public void tick() {
        time++;
        timeOfDay++;
        List<class_3222> players = method_18456();
        if (!players.isEmpty() && players.stream().allMatch(player -> player.sleepTimer >= 100)) {
            timeOfDay += 24000L - timeOfDay % 24000L;
            players.forEach(class_1309::method_18400);
        }
        for (Iterator<Scheduled> it = scheduled.iterator(); it.hasNext(); ) {
            Scheduled tick = it.next();
            if (tick.due() > time) continue;
            it.remove();
            class_2680 state = method_8320(tick.pos());
            if (state.method_26204() == tick.block()) tick.block().scheduledTick(state, this, tick.pos(), method_8409());
        }
        List<class_1297> ticking = new ArrayList<>(entities);
        ticking.addAll(players);
        for (class_1297 entity : ticking) {
            if (entity.method_5765()) continue;
            entity.resetPosition();
            entity.method_5773();
            for (class_1297 passenger : entity.method_5685()) passenger.resetPosition();
            for (class_1297 passenger : List.copyOf(entity.method_5685())) {
                passenger.method_5773();
                entity.updatePassenger(passenger);
            }
        }
        entities.removeIf(class_1297::method_31481);
    }

    public void save() {
        persistentStates.save();
    }
}
