// Stand-in for Minecraft's StateManager: a block's properties and every combination of their values.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_2689 {
    private final Map<String, class_2769<?>> properties = new LinkedHashMap<>();
    private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> states = new LinkedHashMap<>();

    class_2689(class_2248 block, class_2769<?>... properties) {
        // A repeated name replaces the earlier one here, and a property with one value or none is
        // accepted, while Minecraft's builder rejects both.
        for (class_2769<?> property : properties) this.properties.put(property.getName(), property);
        List<Map<class_2769<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (class_2769<?> property : properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> combo : combos)
                for (Comparable<?> value : property.values()) {
                    Map<class_2769<?>, Comparable<?>> more = new LinkedHashMap<>(combo);
                    more.put(property, value);
                    next.add(more);
                }
            combos = next;
        }
        for (Map<class_2769<?>, Comparable<?>> combo : combos) states.put(combo, new class_2680(block, combo, this));
    }

    public class_2769<?> method_11663(String name) {
        return properties.get(name);
    }

    class_2680 state(Map<class_2769<?>, Comparable<?>> values) {
        return states.get(values);
    }

    class_2680 first() {
        return states.values().iterator().next();
    }
}
