// Stand-in for Minecraft's EntityRendererFactories: the renderer factory registered for each entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5619 {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new HashMap<>();

    private class_5619() {
    }

    public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) {
        FACTORIES.put(type, factory);
    }

    static Map<class_1299<?>, class_5617<?>> factories() {
        return FACTORIES;
    }
}
