// Stand-in for Forge's RegisterEvent (mod bus): posted once per registry, for the mod to register into it.
package net.minecraftforge.registries;

import java.util.function.Consumer;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraftforge.eventbus.api.Event;

public final class RegisterEvent extends Event {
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
