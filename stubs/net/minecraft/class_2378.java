// Stand-in for Minecraft's Registry: ids to values and back; a defaulted one answers its default for unknown ids.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class class_2378<T> implements Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final class_2960 defaultId;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();
    /** Fills ids that are asked for and not registered yet (data-driven registries), or null. */
    private final Function<class_2960, T> loader;

    public class_2378(class_5321<? extends class_2378<T>> key, class_2960 defaultId, Function<class_2960, T> loader) {
        this.key = key;
        this.defaultId = defaultId;
        this.loader = loader;
    }

    /** Registers value under id; a second registration of an id replaces the first. */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        V old = registry.byId.put(id, value);
        if (old != null) registry.ids.remove(old);
        registry.ids.put(value, id);
        registry.entries.remove(id);
        return value;
    }

    public class_5321<? extends class_2378<T>> key() {
        return key;
    }

    public class_2960 method_10221(T value) {
        class_2960 id = ids.get(value);
        return id != null ? id : defaultId;
    }

    public T method_10223(class_2960 id) {
        T value = id == null ? null : byId.get(id);
        if (value == null && id != null && loader != null) {
            value = loader.apply(id);
            if (value != null) method_10230(this, id, value);
        }
        return value != null || defaultId == null ? value : byId.get(defaultId);
    }

    public class_6880.class_6883<T> method_40290(class_5321<T> key) {
        T value = method_10223(key.method_29177());
        if (value == null || defaultId != null && !byId.containsKey(key.method_29177()))
            throw new IllegalStateException("Missing key in " + this.key + ": " + key);
        return entries.computeIfAbsent(key.method_29177(), id -> new class_6880.class_6883<>(key, value));
    }

    @Override
    public java.util.Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
