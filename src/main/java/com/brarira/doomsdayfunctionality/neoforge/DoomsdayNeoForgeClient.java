/*
 * Registers the client-side pieces on the mod bus: a screen for the loot menu type, a renderer for
 * seat entities that draws nothing, and tint colours for the two tool items. ModMenus.LOOT and
 * SeatEntity.TYPE are read from static fields that the common entry point fills, so they must be
 * set before these events fire.
 */
package com.brarira.doomsdayfunctionality.neoforge;

import com.brarira.doomsdayfunctionality.client.LootScreen;
import com.brarira.doomsdayfunctionality.item.ModItems;
import com.brarira.doomsdayfunctionality.menu.ModMenus;
import com.brarira.doomsdayfunctionality.seat.SeatEntity;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/** Client-only registrations: loot menu screen, seat renderer and item tint colours. */
@EventBusSubscriber(modid = "doomsday_functionality", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class DoomsdayNeoForgeClient {

    private DoomsdayNeoForgeClient() {}

    @SubscribeEvent
    public static void onRegisterScreens(RegisterMenuScreensEvent event) {
        event.register(ModMenus.LOOT, LootScreen::new);
    }

    @SubscribeEvent
    public static void onRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // NoopRenderer draws nothing, so seat entities exist without being visible.
        event.registerEntityRenderer(SeatEntity.TYPE, NoopRenderer::new);
    }

    @SubscribeEvent
    public static void onItemColors(RegisterColorHandlersEvent.Item event) {
        // Layer 0 takes the item's own tint. Every other layer gets opaque white in ARGB
        // (0xFFFFFFFF), which leaves that layer's texture colours unchanged.
        event.register((stack, layer) -> layer == 0 ? ModItems.LOOT_DISABLER_TINT : 0xFFFFFFFF, ModItems.LOOT_DISABLER);
        event.register((stack, layer) -> layer == 0 ? ModItems.BREAK_TYPE_STICK_TINT : 0xFFFFFFFF, ModItems.BREAK_TYPE_STICK);
    }
}
