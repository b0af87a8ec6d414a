// Stand-in for Forge's entity renderer events (mod bus, client setup).
package net.minecraftforge.client.event;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_5619;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static final class RegisterRenderers extends EntityRenderersEvent {
        public <E extends class_1297> void registerEntityRenderer(class_1299<? extends E> type, class_5617<E> factory) {
            class_5619.register(type, factory);
        }
    }
}
