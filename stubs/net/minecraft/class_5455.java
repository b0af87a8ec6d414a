// Stand-in for Minecraft's DynamicRegistryManager: the data-driven registries (damage types).
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public final class class_5455 implements class_7225.class_7874 {
    private final class_2378<class_8110> damageTypes = new class_2378<>(class_7924.field_42534, null, class_5455::damageType);

    @SuppressWarnings("unchecked")
    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        // Holds only damage types; others throw IllegalArgumentException, not Minecraft's
        // IllegalStateException.
        if ((Object) key != class_7924.field_42534) throw new IllegalArgumentException("Missing registry: " + key);
        return (class_2378<T>) damageTypes;
    }

    /** data/<ns>/damage_type/<path>.json, or null. */
    private static class_8110 damageType(class_2960 id) {
        String file = "data/" + id.method_12836() + "/damage_type/" + id.method_12832() + ".json";
        try (InputStream in = class_5455.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return null;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // Reads only message_id and exhaustion, ignoring scaling and the other fields.
            return new class_8110(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat());
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
