// Stand-in for Forge's event bus interface.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** The event type is the listener's parameter type. */
    <T extends Event> void addListener(Consumer<T> listener);

    <T extends Event> void addListener(EventPriority priority, Consumer<T> listener);

    /** Registers the class's static {@link SubscribeEvent} methods. */
    void register(Class<?> subscriber);

    /** Runs the listeners; true when the event ended cancelled. */
    boolean post(Event event);
}
