// Stand-in for Minecraft's LootContextParameterSet and its Builder.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_8567 {
    private final class_3218 world;
    private final Map<class_169<?>, Object> parameters;
    private final class_176 type;

    private class_8567(class_3218 world, Map<class_169<?>, Object> parameters, class_176 type) {
        this.world = world;
        this.parameters = parameters;
        this.type = type;
    }

    public class_3218 world() {
        return world;
    }

    public static final class class_8568 {
        private final class_3218 world;
        private final Map<class_169<?>, Object> parameters = new HashMap<>();

        public class_8568(class_3218 world) {
            this.world = world;
        }

        public <T> class_8568 method_51874(class_169<T> parameter, T value) {
            parameters.put(parameter, value);
            return this;
        }

        public <T> class_8568 method_51877(class_169<T> parameter, T value) {
            if (value != null) parameters.put(parameter, value);
            return this;
        }

        public class_8567 method_51875(class_176 type) {
            // No check against the type is made here; Minecraft's builder throws when a required
            // parameter is missing or a parameter is not allowed.
            return new class_8567(world, parameters, type);
        }
    }
}
