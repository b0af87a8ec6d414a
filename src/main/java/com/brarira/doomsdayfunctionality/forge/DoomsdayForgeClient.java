/*
 * Registers the client-only pieces on the mod bus: the screen for the loot menu, an empty renderer
 * for the seat entity, and colour handlers that tint the mod's two items.
 */
package com.brarira.doomsdayfunctionality.forge;

import com.brarira.doomsdayfunctionality.client.LootScreen;
import com.brarira.doomsdayfunctionality.item.ModItems;
import com.brarira.doomsdayfunctionality.menu.ModMenus;
import com.brarira.doomsdayfunctionality.seat.SeatEntity;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Client setup for Forge: screens, entity renderers and item tints.
 */
@Mod.EventBusSubscriber(modid = "doomsday_functionality", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class DoomsdayForgeClient {

    private DoomsdayForgeClient() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the screen registration to the main client thread instead of running
        // it on the setup thread.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenus.LOOT, LootScreen::new));
    }

    @SubscribeEvent
    public static void onRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // NoopRenderer draws nothing, so the seat entity is invisible.
        event.registerEntityRenderer(SeatEntity.TYPE, NoopRenderer::new);
    }

    @SubscribeEvent
    public static void onItemColors(RegisterColorHandlersEvent.Item event) {
        // Tint index 0 gets the item's tint colour. Every other layer gets 0xffffffff, opaque
        // white, which leaves the texture colours as they are.
        event.register((stack, tint) -> tint == 0 ? ModItems.LOOT_DISABLER_TINT : 0xffffffff,
                ModItems.LOOT_DISABLER);
        event.register((stack, tint) -> tint == 0 ? ModItems.BREAK_TYPE_STICK_TINT : 0xffffffff,
                ModItems.BREAK_TYPE_STICK);
    }
}
