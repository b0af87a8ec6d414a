// Stand-in for Fabric API's EntityRendererRegistry.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_5619;

public final class EntityRendererRegistry {
    private EntityRendererRegistry() {
    }

    /** A renderer for E draws any subtype of E, so the type is narrowed unchecked. */
    @SuppressWarnings("unchecked")
    public static <E extends class_1297> void register(class_1299<? extends E> type, class_5617<E> factory) {
        class_5619.register((class_1299<E>) type, factory);
    }
}
