// Stand-in for Minecraft's EntityRenderDispatcher: one renderer per entity type, built from the registered factories.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class class_898 {
    private final Map<class_1299<?>, class_897<?>> renderers = new HashMap<>();
    private final class_759 heldItemRenderer;

    public class_898(class_759 heldItemRenderer) {
        this.heldItemRenderer = heldItemRenderer;
    }

    public class_759 method_43336() {
        return heldItemRenderer;
    }

    /** Renders the entity with its type's renderer; a type with none fails, as in the game. */
    @SuppressWarnings("unchecked")
    public <E extends class_1297> void render(E entity, class_4587 pose, List<String> draws) {
        class_897<E> renderer = (class_897<E>) renderers.computeIfAbsent(entity.method_5864(), type -> {
            class_5617<?> factory = class_5619.factories().get(type);
            if (factory == null) throw new IllegalStateException("No renderer registered for " + type);
            return factory.create(new class_5617.class_5618());
        });
        draws.add("entity " + entity.method_5864() + " with " + renderer.getClass().getSimpleName());
        renderer.render(entity, pose, draws);
    }
}
