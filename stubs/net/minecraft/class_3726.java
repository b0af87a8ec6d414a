// Stand-in for Minecraft's ShapeContext.
package net.minecraft;

public final class class_3726 {
    private final class_1297 entity;

    private class_3726(class_1297 entity) {
        this.entity = entity;
    }

    /**
     * Only the entity is kept, unlike Minecraft.
     */
    public static class_3726 method_16195(class_1297 entity) {
        return new class_3726(entity);
    }

    public class_1297 entity() {
        return entity;
    }
}
