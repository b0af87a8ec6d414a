// Stand-in for Forge's ForgeHooks: delivers the stand-in game's hook calls as Forge events.
package net.minecraftforge.common;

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
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.IEventBus;

import standin.Hooks;

/** Set as {@code Game.hooks} by the Forge loader. A finished break has no Forge event. */
public final class ForgeHooks implements Hooks {
    private final IEventBus modBus;

    public ForgeHooks(IEventBus modBus) {
        this.modBus = modBus;
    }

    @Override
    public class_1269 useBlock(class_1657 player, class_1937 level, class_1268 hand, class_3965 hit) {
        var event = new PlayerInteractEvent.RightClickBlock(player, level, hit.method_17777());
        return MinecraftForge.EVENT_BUS.post(event) ? (class_1269) event.getCancellationResult() : class_1269.field_5811;
    }

    @Override
    public boolean breakBlock(class_1937 level, class_1657 player, class_2338 pos, class_2680 state) {
        return !MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player));
    }

    @Override
    public void serverTick(MinecraftServer server, boolean end) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(end ? TickEvent.Phase.END : TickEvent.Phase.START, server));
    }

    @Override
    public void serverStopping(MinecraftServer server) {
        // Forge's own ServerStoppingEvent carries the server and gives it through getServer();
        // this stub builds the event without it, so listeners here cannot reach the server from
        // the event.
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
    }

    @Override
    public void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        // Forge's RegisterCommandsEvent also carries the command selection and the build context;
        // this stub passes only the dispatcher.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    @Override
    public void creativeTab(class_5321<class_1761> tab, class_1761.class_7704 entries) {
        modBus.post(new BuildCreativeModeTabContentsEvent(tab, entries));
    }

    @Override
    public void clientTick(boolean end) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(end ? TickEvent.Phase.END : TickEvent.Phase.START));
    }

    @Override
    public void renderStage(String stage, class_4587 pose, class_4184 camera) {
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.valueOf(stage), pose, camera));
    }
}
