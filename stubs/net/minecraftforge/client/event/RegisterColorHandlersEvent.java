// Stand-in for Forge's colour handler events (mod bus, client setup).
package net.minecraftforge.client.event;

import net.minecraft.class_1935;
import net.minecraft.class_310;
import net.minecraft.class_326;
import net.minecraftforge.eventbus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    /** Item tints: the provider colours each tint layer of the items' models. */
    public static final class Item extends RegisterColorHandlersEvent {
        public void register(class_326 color, class_1935... items) {
            class_310.method_1551().itemColors.register(color, items);
        }
    }
}
