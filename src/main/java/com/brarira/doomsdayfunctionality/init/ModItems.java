/*
 * Declares this mod's two tool items in a deferred item register. They become real items only
 * after register has attached that register to the mod event bus.
 */
package com.brarira.doomsdayfunctionality.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    /**
     * The entries below are only queued. Calling get on a RegistryObject works only after the
     * registry event has run.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "doomsday_functionality");

    /**
     * Both tools are plain Items built the same way, with the Properties call taking 1. Their
     * behaviour comes from the packets that check which one is held.
     */
    public static final RegistryObject<Item> LOOT_DISABLER = ITEMS.register("loot_disabler",
            () -> new Item(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> BREAK_TYPE_STICK = ITEMS.register("break_type_stick",
            () -> new Item(new Item.Properties().m_41487_(1)));

    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
