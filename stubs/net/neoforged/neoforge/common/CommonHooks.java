// Stand-in for NeoForge's CommonHooks: delivers the stand-in game's hook calls as NeoForge events.
package net.neoforged.neoforge.common;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import standin.Hooks;

/** Set as {@code Game.hooks} by the NeoForge loader. A finished break has no NeoForge event. */
public final class CommonHooks implements Hooks {
    private final IEventBus modBus;

    public CommonHooks(IEventBus modBus) {
        this.modBus = modBus;
    }

    @Override
    public class_1269 useBlock(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
        var event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, level, hit.method_17777()));
        return event.isCanceled() ? (class_1269) event.getCancellationResult() : class_1269.field_5811;
    }

    @Override
    public boolean breakBlock(class_1937 level, class_1657 player, class_2338 pos, class_2680 state) {
        return !NeoForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player)).isCanceled();
    }

    @Override
    public void serverTick(MinecraftServer server, boolean end) {
        NeoForge.EVENT_BUS.post(end ? new ServerTickEvent.Post(server) : new ServerTickEvent.Pre(server));
    }

    @Override
    public void serverStopping(MinecraftServer server) {
        // Posted without the server, which NeoForge's ServerStoppingEvent carries and returns from
        // getServer.
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent());
    }

    @Override
    public void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    @Override
    public void creativeTab(class_5321<class_1761> tab, class_1761.class_7704 entries) {
        modBus.post(new BuildCreativeModeTabContentsEvent(tab, entries));
    }

    @Override
    public void clientTick(boolean end) {
        NeoForge.EVENT_BUS.post(end ? new ClientTickEvent.Post() : new ClientTickEvent.Pre());
    }

    @Override
    public void renderStage(String stage, class_4587 pose, class_4184 camera) {
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.valueOf(stage), pose, camera));
    }
}
