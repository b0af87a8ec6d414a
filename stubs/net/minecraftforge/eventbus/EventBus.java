// Stand-in for Forge's event bus: a thin wrapper over the real NeoForge bus (net.neoforged:bus).
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Lambda listeners go straight to the real bus, which finds their event type with typetools;
 * Forge's {@link SubscribeEvent} methods are found here, since the real bus knows only its own
 * annotation.
 */
public final class EventBus implements IEventBus {
    private final net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();

    @Override
    public <T extends Event> void addListener(Consumer<T> listener) {
        bus.addListener(listener);
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> listener) {
        bus.addListener(priority(priority), listener);
    }

    /**
     * Only a class is accepted here, and only its own static annotated methods are registered,
     * unlike Forge's register(Object), which also takes an instance and registers its instance
     * methods; any annotated method that is not static with one Forge event parameter throws
     * IllegalArgumentException.
     */
    @Override
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getDeclaredMethods()) {
            SubscribeEvent info = method.getAnnotation(SubscribeEvent.class);
            if (info == null) {
                continue;
            }
            Class<?>[] parameters = method.getParameterTypes();
            if (!Modifier.isStatic(method.getModifiers()) || parameters.length != 1 || !Event.class.isAssignableFrom(parameters[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + method + " must be static and take one Forge event");
            }
            method.setAccessible(true);
            listen(parameters[0].asSubclass(Event.class), info, method);
        }
    }

    private <T extends Event> void listen(Class<T> type, SubscribeEvent info, Method method) {
        bus.addListener(priority(info.priority()), info.receiveCanceled(), type, event -> {
            try {
                method.invoke(null, event);
            } catch (InvocationTargetException exception) {
                if (exception.getCause() instanceof RuntimeException runtime) {
                    throw runtime;
                }
                if (exception.getCause() instanceof Error error) {
                    throw error;
                }
                throw new IllegalStateException(exception.getCause());
            } catch (IllegalAccessException exception) {
                throw new IllegalStateException(exception);
            }
        });
    }

    @Override
    public boolean post(Event event) {
        return bus.post(event) instanceof ICancellableEvent cancellable && cancellable.isCanceled();
    }

    private static net.neoforged.bus.api.EventPriority priority(EventPriority priority) {
        return net.neoforged.bus.api.EventPriority.valueOf(priority.name());
    }
}
