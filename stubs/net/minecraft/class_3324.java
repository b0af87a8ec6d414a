// Stand-in for Minecraft's PlayerManager: the players online, joining, leaving and respawning.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    /** A player joins the overworld at pos, over a connection to its client (null: a client without the mod's receivers). */
    public class_3222 join(String name, class_243 pos, class_2535 connection) {
        class_3222 player = new class_3222(server, server.method_30002(), name, connection);
        player.method_33574(pos);
        players.add(player);
        connection.joined(player);
        return player;
    }

    public void leave(class_3222 player) {
        player.disconnected = true;
        player.method_7346();
        players.remove(player);
    }

    /** A new player object for the same player, where its respawn target says. */
    public class_3222 respawn(class_3222 player) {
        class_5454 target = player.method_60590(false, class_5454.class_9823.NONE);
        class_3222 respawned = new class_3222(server, target.world(), player.name(), player.f_8906_.f_9742_);
        respawned.setUuid(player.method_5667());
        respawned.copySpawnPoint(player);
        respawned.permissionLevel = player.permissionLevel;
        respawned.method_33574(target.pos());
        respawned.method_36456(target.yaw());
        respawned.setPitch(target.pitch());
        player.method_31472();
        players.set(players.indexOf(player), respawned);
        respawned.f_8906_.f_9742_.joined(respawned);
        target.post().onTransition(respawned);
        return respawned;
    }
}
