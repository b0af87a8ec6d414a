// Stand-in for NeoForge's payload registration event (mod bus).
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class RegisterPayloadHandlersEvent extends Event implements IModBusEvent {
    /** Both sides of the stand-in run the same code, so the protocol version always matches and is not kept. */
    public PayloadRegistrar registrar(String version) {
        return new PayloadRegistrar();
    }
}
