// Stand-in for NeoForge's RegisterEvent (mod bus): posted once per registry, for the mod to register into it.
package net.neoforged.neoforge.registries;

import java.util.function.Consumer;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public final class RegisterEvent extends Event implements IModBusEvent {
    private final class_5321<? extends class_2378<?>> registryKey;

    public RegisterEvent(class_5321<? extends class_2378<?>> registryKey) {
        this.registryKey = registryKey;
    }

    /** Runs {@code consumer} when this event is the one for {@code key}'s registry. */
    @SuppressWarnings("unchecked")
    public <T> void register(class_5321<? extends class_2378<T>> key, Consumer<RegisterHelper<T>> consumer) {
        if (key == registryKey) {
            class_2378<T> registry = (class_2378<T>) class_7923.byKey(key);
            consumer.accept((id, value) -> class_2378.method_10230(registry, id, value));
        }
    }

    @FunctionalInterface
    public interface RegisterHelper<T> {
        void register(class_2960 id, T value);
    }
}
