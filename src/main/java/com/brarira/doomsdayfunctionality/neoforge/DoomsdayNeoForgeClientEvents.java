/*
 * Runs per-frame and per-tick client work on the game bus. Animated parts render after entities in
 * each level render pass, and hand and prompt state advances at the end of each client tick.
 * Prompt ticking is gated on a flag computed once when the class loads.
 */
package com.brarira.doomsdayfunctionality.neoforge;

import com.brarira.doomsdayfunctionality.client.PartAnimator;
import com.brarira.doomsdayfunctionality.client.PartHands;
import com.brarira.doomsdayfunctionality.client.PartPrompts;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

/** Game-bus client events: the animated-parts render pass and client tick. */
@EventBusSubscriber(modid = "doomsday_functionality", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public final class DoomsdayNeoForgeClientEvents {

    // InteractAPI is optional: prompts only tick when it is loaded.
    private static final boolean PROMPTS = ModList.get().isLoaded("interactapi");

    private DoomsdayNeoForgeClientEvents() {}

    @SubscribeEvent
    public static void onRender(RenderLevelStageEvent event) {
        // RenderLevelStageEvent fires once for each stage of a frame, and filtering to
        // AFTER_ENTITIES makes the parts draw once per frame, over the entities.
        if (event.getStage() == RenderLevelStageEvent.Stage.AFTER_ENTITIES) {
            PartAnimator.render(event.getPoseStack(), event.getCamera());
        }
    }

    @SubscribeEvent
    public static void onTick(ClientTickEvent.Post event) {
        // PartHands ticks on every client tick, before the optional prompts.
        PartHands.tick();
        if (PROMPTS) PartPrompts.tick();
    }
}
