// Stand-in for Forge's event base class, on top of the real NeoForge bus's Event (its bus is a wrapper over that bus).
package net.minecraftforge.eventbus.api;

/** Cancellable events implement {@link net.neoforged.bus.api.ICancellableEvent}. */
public abstract class Event extends net.neoforged.bus.api.Event {
}
