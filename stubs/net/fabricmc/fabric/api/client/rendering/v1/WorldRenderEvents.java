// Stand-in for Fabric API's WorldRenderEvents (the stage after entities are drawn).
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

/**
 * Only the after-entities stage exists here; Fabric API has many more.
 */
public final class WorldRenderEvents {
    public static final Event<AfterEntities> AFTER_ENTITIES = EventFactory.createArrayBacked(AfterEntities.class,
            listeners -> context -> {
                for (AfterEntities listener : listeners) {
                    listener.afterEntities(context);
                }
            });

    private WorldRenderEvents() {
    }

    @FunctionalInterface
    public interface AfterEntities {
        void afterEntities(WorldRenderContext context);
    }
}
