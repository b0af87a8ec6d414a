/*
 * Client-side wiring. It attaches LootScreen to the loot menu type and a renderer to the seat
 * entity, and applies each received SearchSync through SearchMarks. It also draws part animations
 * after entities and ticks the hand and prompt helpers at the end of each client tick.
 * ModMenus.LOOT and SeatEntity.TYPE are read here, so they must already hold the values
 * DoomsdayFabric assigns, which Fabric ensures by running main initializers before client ones.
 */
package com.brarira.doomsdayfunctionality.fabric;

import com.brarira.doomsdayfunctionality.client.LootScreen;
import com.brarira.doomsdayfunctionality.client.PartAnimator;
import com.brarira.doomsdayfunctionality.client.PartHands;
import com.brarira.doomsdayfunctionality.client.PartPrompts;
import com.brarira.doomsdayfunctionality.client.SearchMarks;
import com.brarira.doomsdayfunctionality.item.ModItems;
import com.brarira.doomsdayfunctionality.loot.SearchSync;
import com.brarira.doomsdayfunctionality.menu.ModMenus;
import com.brarira.doomsdayfunctionality.seat.SeatEntity;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3929;
import net.minecraft.class_6344;

public final class DoomsdayFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        class_3929.method_17542(ModMenus.LOOT, LootScreen::new);
        EntityRendererRegistry.register(SeatEntity.TYPE, class_6344::new);
        ClientPlayNetworking.registerGlobalReceiver(SearchSync.TYPE,
                (sync, context) -> SearchMarks.apply(sync));
        WorldRenderEvents.AFTER_ENTITIES.register(context ->
                PartAnimator.render(context.matrixStack(), context.camera()));
        ClientTickEvents.END_CLIENT_TICK.register(client -> PartHands.tick());
        // The prompt tick is registered only when a mod with id "interactapi" is loaded. Otherwise
        // PartPrompts.tick is never called.
        if (FabricLoader.getInstance().isModLoaded("interactapi")) {
            ClientTickEvents.END_CLIENT_TICK.register(client -> PartPrompts.tick());
        }
        // Tint index 0 gets the item's tint colour. Every other layer gets 0xFFFFFFFF, opaque
        // white, which leaves that layer's texture uncoloured.
        ColorProviderRegistry.ITEM.register((stack, tint) -> tint == 0 ? ModItems.LOOT_DISABLER_TINT : 0xFFFFFFFF,
                ModItems.LOOT_DISABLER);
        ColorProviderRegistry.ITEM.register((stack, tint) -> tint == 0 ? ModItems.BREAK_TYPE_STICK_TINT : 0xFFFFFFFF,
                ModItems.BREAK_TYPE_STICK);
    }
}
