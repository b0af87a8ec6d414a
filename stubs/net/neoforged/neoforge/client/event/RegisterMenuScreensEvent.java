// Stand-in for NeoForge's menu screen registration event (mod bus, client setup).
package net.neoforged.neoforge.client.event;

import net.minecraft.class_1703;
import net.minecraft.class_3917;
import net.minecraft.class_3929;
import net.minecraft.class_437;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public final class RegisterMenuScreensEvent extends Event implements IModBusEvent {
    /** The screen the client opens for a menu of this type. */
    public <M extends class_1703, S extends class_437> void register(class_3917<? extends M> type, class_3929.class_3930<M, S> factory) {
        class_3929.method_17542(type, factory);
    }
}
