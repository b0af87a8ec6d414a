// Stand-in for NeoForge's entity renderer events (mod bus, client setup).
package net.neoforged.neoforge.client.event;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_5619;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
    public static final class RegisterRenderers extends EntityRenderersEvent {
        public <E extends class_1297> void registerEntityRenderer(class_1299<? extends E> type, class_5617<E> factory) {
            class_5619.register(type, factory);
        }
    }
}
