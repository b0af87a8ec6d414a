/*
 * Hooks per-frame and per-tick client work onto the Forge game bus, which is the default when no
 * bus is named. Part rendering happens once per frame after entities are drawn. At the end of each
 * client tick, hand state is updated, and prompts are updated only when interactapi is loaded.
 */
package com.brarira.doomsdayfunctionality.forge;

import com.brarira.doomsdayfunctionality.client.PartAnimator;
import com.brarira.doomsdayfunctionality.client.PartHands;
import com.brarira.doomsdayfunctionality.client.PartPrompts;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only gameplay hooks: part rendering each frame and the per-tick hand
 * and prompt updates.
 */
@Mod.EventBusSubscriber(modid = "doomsday_functionality", value = Dist.CLIENT)
public final class DoomsdayForgeClientEvents {

    /** Whether the interactapi mod is loaded, gating the part prompts. */
    private static final boolean PROMPTS = ModList.get().isLoaded("interactapi");

    private DoomsdayForgeClientEvents() {
    }

    @SubscribeEvent
    public static void onRender(RenderLevelStageEvent event) {
        // RenderLevelStageEvent fires once per stage in each frame. Filtering to AFTER_ENTITIES
        // draws the parts once per frame, on top of the entities.
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_ENTITIES) {
            PartAnimator.render(event.getPoseStack(), event.getCamera());
        }
    }

    @SubscribeEvent
    public static void onTick(TickEvent.ClientTickEvent event) {
        // Client ticks fire in both START and END phases. Filtering to END runs these updates once
        // per tick, with PartHands updated before PartPrompts.
        if (event.phase == TickEvent.Phase.END) {
            PartHands.tick();
            if (PROMPTS) {
                PartPrompts.tick();
            }
        }
    }
}
