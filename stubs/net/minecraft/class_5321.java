// Stand-in for Minecraft's RegistryKey: interned, so equal keys are the same object.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class class_5321<T> {
    /**
     * Keys stay in this map for good, unlike Minecraft, which interns them weakly.
     */
    private static final Map<String, class_5321<?>> KEYS = new ConcurrentHashMap<>();
    private final class_2960 registry;
    private final class_2960 value;

    private class_5321(class_2960 registry, class_2960 value) {
        this.registry = registry;
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 value) {
        return (class_5321<T>) KEYS.computeIfAbsent(registry.value + " / " + value, k -> new class_5321<>(registry.value, value));
    }

    /** The key of a registry itself. */
    @SuppressWarnings("unchecked")
    public static <T> class_5321<class_2378<T>> ofRegistry(class_2960 id) {
        class_2960 root = class_2960.method_60656("root");
        return (class_5321<class_2378<T>>) KEYS.computeIfAbsent(root + " / " + id, k -> new class_5321<>(root, id));
    }

    public class_2960 method_29177() {
        return value;
    }

    public class_2960 registry() {
        return registry;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + value + "]";
    }
}
