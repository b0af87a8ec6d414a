// Stand-in for Minecraft's PersistentStateManager: a level's saved data by name, read back from the save.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_18> loaded = new HashMap<>();
    private final Map<String, class_2487> saved;
    private final class_7225.class_7874 registries;

    public class_26(Map<String, class_2487> saved, class_7225.class_7874 registries) {
        this.saved = saved;
        this.registries = registries;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        return (T) loaded.computeIfAbsent(id, key -> {
            class_2487 nbt = saved.get(key);
            if (nbt == null) return type.constructor().get();
            return type.deserializer().apply(nbt.method_10707(), registries);
        });
    }

    /** Writes every changed state into the save. */
    public void save() {
        loaded.forEach((id, state) -> {
            if (state.isDirty()) {
                // Keeps the state's compound alone; Minecraft writes it to a file under "data"
                // beside a data version.
                saved.put(id, state.method_75(new class_2487(), registries).method_10707());
                state.setDirty(false);
            }
        });
    }
}
