// Stand-in for Minecraft's HandledScreens: the screen registered for each menu type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, S extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, S> provider) {
        PROVIDERS.put(type, provider);
    }

    /** The screen for the menu, or null when its type has none. */
    @SuppressWarnings("unchecked")
    public static <M extends class_1703> class_437 create(M menu, class_1661 inventory, class_2561 title) {
        class_3930<M, ?> provider = (class_3930<M, ?>) PROVIDERS.get(menu.method_17358());
        return provider == null ? null : provider.create(menu, inventory, title);
    }

    @FunctionalInterface
    public interface class_3930<M extends class_1703, S extends class_437> {
        S create(M menu, class_1661 inventory, class_2561 title);
    }
}
