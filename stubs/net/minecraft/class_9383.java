// Stand-in for Minecraft's ReloadableRegistries: loot tables from data/<ns>/loot_table/<path>.json.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class class_9383 {
    private class_9383() {
    }

    public static final class class_9385 {
        private final Map<class_2960, class_52> tables = new HashMap<>();

        /** The table under the key, or class_52.field_948 when there is none. */
        public class_52 method_58295(class_5321<class_52> key) {
            // Each table is read on its first request and cached for this lookup's lifetime;
            // Minecraft loads all loot tables at data-pack reload.
            return tables.computeIfAbsent(key.method_29177(), id -> {
                String file = "data/" + id.method_12836() + "/loot_table/" + id.method_12832() + ".json";
                try (InputStream in = class_9385.class.getClassLoader().getResourceAsStream(file)) {
                    return in == null ? class_52.field_948
                            : class_52.parse(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
                } catch (IOException exception) {
                    throw new UncheckedIOException(exception);
                }
            });
        }
    }
}
