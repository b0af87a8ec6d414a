// Stand-in for Minecraft's TagKey: a tag's members come from data/<ns>/tags/<registry>/<path>.json on the class path.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public record class_6862<T>(class_5321<? extends class_2378<T>> registry, class_2960 id) {
    private static final Map<String, Set<class_2960>> VALUES = new ConcurrentHashMap<>();

    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /** The ids in the tag, with #tag references resolved; entries may be plain ids or {"id", "required"}. */
    public Set<class_2960> values() {
        return load(registry.method_29177().method_12832(), id, new HashSet<>());
    }

    public boolean contains(class_2960 value) {
        return values().contains(value);
    }

    private static Set<class_2960> load(String kind, class_2960 id, Set<class_2960> seen) {
        String file = "data/" + id.method_12836() + "/tags/" + kind + "/" + id.method_12832() + ".json";
        Set<class_2960> cached = VALUES.get(file);
        // A tag reached again along one chain of #references adds nothing here, while Minecraft
        // reports circular tag references as an error.
        if (cached != null || !seen.add(id)) return cached != null ? cached : Set.of();
        Set<class_2960> values = new HashSet<>();
        try (InputStream in = class_6862.class.getClassLoader().getResourceAsStream(file)) {
            if (in != null) {
                for (JsonElement entry : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonArray("values")) {
                    // The "required" flag is never read here, so an optional entry is added as a
                    // plain id; Minecraft instead skips an optional entry whose id does not exist.
                    String text = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
                    if (text.startsWith("#")) values.addAll(load(kind, class_2960.method_12829(text.substring(1)), seen));
                    else values.add(class_2960.method_12829(text));
                }
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
        Set<class_2960> result = Collections.unmodifiableSet(values);
        VALUES.put(file, result);
        return result;
    }
}
