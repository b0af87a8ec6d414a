// Stand-in for Fabric API's game hooks: delivers the stand-in game's hook calls as Fabric API events.
package net.fabricmc.loader.impl;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import standin.Hooks;

/** Set as {@code Game.hooks} by {@link FabricLoaderImpl}. Block breaks carry no block entity (null). */
final class FabricHooks implements Hooks {
    @Override
    public class_1269 useBlock(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
        return UseBlockCallback.EVENT.invoker().interact(player, level, hand, hit);
    }

    @Override
    public boolean breakBlock(class_1937 level, class_1657 player, class_2338 pos, class_2680 state) {
        return PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, player, pos, state, null);
    }

    @Override
    public void blockBroken(class_1937 level, class_1657 player, class_2338 pos, class_2680 state) {
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, pos, state, null);
    }

    @Override
    public void serverTick(MinecraftServer server, boolean end) {
        if (end) {
            ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(server);
        }
    }

    @Override
    public void serverStopping(MinecraftServer server) {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(server);
    }

    /** The stand-in gives no registry access and no environment: both are passed as null. */
    @Override
    public void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
    }

    @Override
    public void creativeTab(class_5321<class_1761> tab, class_1761.class_7704 entries) {
        // Only the per-tab event fires here; Fabric API also fires
        // ItemGroupEvents.MODIFY_ENTRIES_ALL for every tab.
        ItemGroupEvents.modifyEntriesEvent(tab).invoker().modifyEntries(new FabricItemGroupEntries(entries));
    }

    @Override
    public void clientTick(boolean end) {
        if (end) {
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(class_310.method_1551());
        }
    }

    @Override
    public void renderStage(String stage, class_4587 pose, class_4184 camera) {
        if (stage.equals("AFTER_ENTITIES")) {
            WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new Context(pose, camera));
        }
    }

    private record Context(class_4587 matrixStack, class_4184 camera) implements WorldRenderContext {
    }
}
