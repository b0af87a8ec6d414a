// Stand-in for NeoForge's NeoForge class: the game's event bus (the real NeoForge bus).
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

public final class NeoForge {
    /** As in NeoForge, mod-bus events cannot be listened to here. */
    public static final IEventBus EVENT_BUS = BusBuilder.builder().classChecker(type -> {
        if (IModBusEvent.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException(type + " is a mod bus event, posted on the mod's own bus");
        }
    }).build();

    private NeoForge() {
    }
}
