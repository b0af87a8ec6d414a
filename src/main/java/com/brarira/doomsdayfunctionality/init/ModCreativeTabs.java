/*
 * Adds the loot disabler and the break type stick to a creative tab owned by the
 * doomsday_decoration namespace while that tab's contents are built. It listens on the mod event
 * bus.
 */
package com.brarira.doomsdayfunctionality.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "doomsday_functionality", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModCreativeTabs {

    private static final ResourceLocation DOOMSDAY_DECO_TAB = new ResourceLocation("doomsday_decoration", "doomsday_decoration");

    @SubscribeEvent
    public static void addToDoomsdayDecoTab(BuildCreativeModeTabContentsEvent event) {
        // Each tab being built fires this event, so the tab key is compared to add the two items
        // only to that one tab. Other tabs are left alone.
        if (DOOMSDAY_DECO_TAB.equals(event.getTabKey().m_135782_())) {
            event.m_246326_((ItemLike) ModItems.LOOT_DISABLER.get());
            event.m_246326_((ItemLike) ModItems.BREAK_TYPE_STICK.get());
        }
    }
}
