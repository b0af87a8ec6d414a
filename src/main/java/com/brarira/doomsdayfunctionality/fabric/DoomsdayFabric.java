/*
 * Fabric entry point that wires the shared game code into the loader. It loads the config first,
 * then builds the loot menu type and an opener that hands the menu's LootSize to the client. It
 * registers the menu type, two items and the seat entity, then hooks block use and break events to
 * LootBlocks. The search sync payload and sender, the server tick and stop hooks, and the
 * refreshloot command follow.
 */
package com.brarira.doomsdayfunctionality.fabric;

import com.brarira.doomsdayfunctionality.command.DoomsdayCommands;
import com.brarira.doomsdayfunctionality.config.LootSize;
import com.brarira.doomsdayfunctionality.item.ModItems;
import com.brarira.doomsdayfunctionality.loot.LootBlocks;
import com.brarira.doomsdayfunctionality.loot.SearchSync;
import com.brarira.doomsdayfunctionality.loot.Searches;
import com.brarira.doomsdayfunctionality.menu.LootMenu;
import com.brarira.doomsdayfunctionality.menu.ModMenus;
import com.brarira.doomsdayfunctionality.seat.SeatEntity;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public final class DoomsdayFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        FabricConfig.load();

        // The menu type carries LootSize.CODEC, so each opening sends a size and the client-side
        // LootMenu::new receives the decoded LootSize.
        ModMenus.LOOT = new ExtendedScreenHandlerType<>(LootMenu::new, LootSize.CODEC);
        // Each call builds a fresh factory around the given title, size and menu.
        // getScreenOpeningData returns the size that the codec writes, and createMenu defers to
        // the passed menu factory.
        ModMenus.opener = (player, title, size, menu) -> player.method_17355(
                new ExtendedScreenHandlerFactory<LootSize>() {
                    @Override
                    public LootSize getScreenOpeningData(class_3222 looter) {
                        return size;
                    }

                    @Override
                    public class_2561 method_5476() {
                        return title;
                    }

                    @Override
                    public class_1703 createMenu(int id, class_1661 inventory, class_1657 looter) {
                        return menu.createMenu(id, inventory, looter);
                    }
                });
        // Registration takes the current value of ModMenus.LOOT, so it must follow the assignment
        // above or the registered value would be null.
        class_2378.method_10230(class_7923.field_41187, ModMenus.LOOT_ID, ModMenus.LOOT);
        class_2378.method_10230(class_7923.field_41178, ModItems.LOOT_DISABLER_ID, ModItems.LOOT_DISABLER);
        class_2378.method_10230(class_7923.field_41178, ModItems.BREAK_TYPE_STICK_ID, ModItems.BREAK_TYPE_STICK);
        // SeatEntity.TYPE holds the value the registry call returns. The client initializer reads
        // this field to register a renderer.
        SeatEntity.TYPE = class_2378.method_10230(
                class_7923.field_41177, SeatEntity.ID, SeatEntity.createType());

        ItemGroupEvents.modifyEntriesEvent(ModItems.DECO_TAB).register(entries -> {
            entries.method_45421(ModItems.LOOT_DISABLER);
            entries.method_45421(ModItems.BREAK_TYPE_STICK);
        });

        // The use callback and the BEFORE break hook return whatever LootBlocks returns, so
        // LootBlocks decides whether normal handling continues. The AFTER hook only reacts after
        // the block is gone.
        UseBlockCallback.EVENT.register((player, level, hand, hit) ->
                LootBlocks.onUse(player, level, hit.method_17777()));
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) ->
                LootBlocks.beforeBreak(level, player, pos, state));
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) ->
                LootBlocks.onBroken(level, pos, state));

        // The payload type is registered before the sender is installed. The sender checks canSend
        // for each player and silently drops the sync when that player cannot receive SearchSync.
        PayloadTypeRegistry.playS2C().register(SearchSync.TYPE, SearchSync.CODEC);
        Searches.sender = (player, sync) -> {
            if (ServerPlayNetworking.canSend(player, SearchSync.TYPE)) {
                ServerPlayNetworking.send(player, sync);
            }
        };
        // Searches advances once at the end of each server tick, and stop() runs when the server
        // begins shutting down.
        ServerTickEvents.END_SERVER_TICK.register(Searches::tick);
        ServerLifecycleEvents.SERVER_STOPPING.register(server -> Searches.stop());

        CommandRegistrationCallback.EVENT.register((dispatcher, context, selection) ->
                DoomsdayCommands.register(dispatcher));
    }
}
