// Stand-in for Minecraft's Registries: the static registries, and a lookup by registry key.
package net.minecraft;

import java.util.Map;

public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_7924.field_41254, class_2960.method_60656("air"), null);
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.ITEM, class_2960.method_60656("air"), null);
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_7924.ENTITY_TYPE, class_2960.method_60656("pig"), null);
    public static final class_2378<class_3917<?>> field_41187 = new class_2378<>(class_7924.MENU, null, null);
    /**
     * Only these four registries can be looked up; Minecraft's root registry holds every static
     * registry.
     */
    private static final Map<class_5321<?>, class_2378<?>> BY_KEY = Map.of(
            class_7924.field_41254, field_41175, class_7924.ITEM, field_41178,
            class_7924.ENTITY_TYPE, field_41177, class_7924.MENU, field_41187);

    static {
        class_1802.bootstrap();
        class_2246.bootstrap();
    }

    private class_7923() {
    }

    public static class_2378<?> byKey(class_5321<?> key) {
        class_2378<?> registry = BY_KEY.get(key);
        if (registry == null) throw new IllegalArgumentException("No static registry " + key);
        return registry;
    }
}
