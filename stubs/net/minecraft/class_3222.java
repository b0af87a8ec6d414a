// Stand-in for Minecraft's ServerPlayerEntity: the server's player, its connection, menus, spawn point and actions.
package net.minecraft;

import java.util.OptionalInt;
import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;

import standin.Game;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public final class_3244 f_8906_;
    private final String name;
    public boolean disconnected;
    public int permissionLevel;
    public int sleepTimer;
    private int nextSyncId;
    private class_2338 spawnPointPos;
    private class_5321<class_1937> spawnPointDimension = class_1937.field_25179;
    private boolean spawnForced;
    private float spawnAngle;

    public class_3222(MinecraftServer server, class_3218 world, String name, class_2535 connection) {
        super(world);
        this.field_13995 = server;
        this.name = name;
        this.f_8906_ = new class_3244(connection);
    }

    public String name() {
        return name;
    }

    @Override
    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }

    public boolean method_14239() {
        return disconnected;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        sleepTimer = isSleeping() ? sleepTimer + 1 : 0;
        if (isSleeping() && world.isDay()) method_18400();
        if (field_7512 != field_7498 && !field_7512.method_7597(this)) method_7346();
    }

    /** Moves the player into another level. */
    public void changeLevel(class_3218 level, class_243 pos) {
        stopRiding();
        world = level;
        method_33574(pos);
        f_8906_.f_9742_.joined(this);
    }

    // Menus

    @Override
    public OptionalInt method_17355(class_3908 factory) {
        return openMenu(factory, null);
    }

    /** Opens the menu here and the client's copy of it from the opening data (extra, else the menu type's). */
    public OptionalInt openMenu(class_3908 provider, Consumer<class_2540> extra) {
        if (field_7512 != field_7498) method_7346();
        int syncId = nextSyncId = nextSyncId % 100 + 1;
        class_1703 menu = provider.createMenu(syncId, method_31548(), this);
        if (menu == null) return OptionalInt.empty();
        class_2540 data = new class_2540();
        if (extra != null) extra.accept(data);
        else menu.method_17358().writeOpening(provider, this, data);
        field_7512 = menu;
        f_8906_.f_9742_.openMenu(menu, provider.method_5476(), data);
        return OptionalInt.of(syncId);
    }

    @Override
    public void method_7346() {
        class_1703 open = field_7512;
        if (open == field_7498) return;
        field_7512 = field_7498;
        open.method_7595(this);
        f_8906_.f_9742_.closeMenu();
    }

    /** A click in the open menu, then the client's copy is brought up to date. */
    public void clickSlot(int index, class_1713 action) {
        field_7512.method_7593(index, 0, action, this);
        f_8906_.f_9742_.syncMenu(field_7512);
    }

    // Actions the client sends

    /** The server side of a right click on a block: the loader's hook first, then the block's own use. */
    public class_1269 interactBlock(class_1268 hand, class_3965 hit) {
        class_1269 result = Game.current().hooks.useBlock(this, world, hand, hit);
        if (result != class_1269.field_5811) return result;
        class_2680 state = world.method_8320(hit.method_17777());
        return state.method_26204().onUse(state, world, hit.method_17777(), this, hit);
    }

    /** A player's break: the loader may keep the block; otherwise it is removed, dropping unless creative. */
    public boolean tryBreakBlock(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (state.isAir() || !Game.current().hooks.breakBlock(world, this, pos, state)) {
            f_8906_.f_9742_.blockUpdate(world.method_27983(), pos, world.method_8320(pos));
            return false;
        }
        world.method_8651(pos, !creative, this);
        Game.current().hooks.blockBroken(world, this, pos, state);
        return true;
    }

    // Spawn point

    @Override
    protected void setSpawnPoint(class_2338 pos) {
        spawnPointPos = pos;
        spawnPointDimension = world.method_27983();
        spawnForced = false;
        spawnAngle = method_36454();
    }

    public void copySpawnPoint(class_3222 other) {
        spawnPointPos = other.spawnPointPos;
        spawnPointDimension = other.spawnPointDimension;
        spawnForced = other.spawnForced;
        spawnAngle = other.spawnAngle;
    }

    public class_2338 method_26280() {
        return spawnPointPos;
    }

    public class_5321<class_1937> method_26281() {
        return spawnPointDimension;
    }

    public boolean method_26282() {
        return spawnForced;
    }

    public float method_30631() {
        return spawnAngle;
    }

    /** Where a respawn puts the player: the spawn point when it still holds, else the world spawn. */
    public class_5454 method_60590(boolean alive, class_5454.class_9823 post) {
        class_3218 world = field_13995.method_3847(spawnPointDimension);
        if (spawnPointPos != null && world != null) {
            var pos = class_1657.method_26091(world, spawnPointPos, spawnAngle, spawnForced, alive);
            if (pos.isPresent()) return new class_5454(world, pos.get(), class_243.field_1353, spawnAngle, 0, post);
        }
        class_3218 overworld = field_13995.method_30002();
        return new class_5454(overworld, class_243.method_24955(class_2338.field_10980), class_243.field_1353, 0, 0, post);
    }
}
