// Stand-in for Minecraft's EntityType and its Builder.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = new class_1299<>((type, world) -> null, class_1311.field_17715, 0.6F, 1.8F, "minecraft:player");
    private final class_4049<T> factory;
    private final class_1311 group;
    private final float width;
    private final float height;
    private final String name;

    private class_1299(class_4049<T> factory, class_1311 group, float width, float height, String name) {
        this.factory = factory;
        this.group = group;
        this.width = width;
        this.height = height;
        this.name = name;
    }

    public T create(class_1937 world) {
        return factory.create(this, world);
    }

    public float width() {
        return width;
    }

    public float height() {
        return height;
    }

    @Override
    public String toString() {
        return name;
    }

    /** The type parameter is raw so that an entity class with several constructors can hand in Entity::new. */
    @FunctionalInterface
    @SuppressWarnings("rawtypes")
    public interface class_4049<T extends class_1297> {
        T create(class_1299 type, class_1937 world);
    }

    public static final class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 group;
        private float width = 0.6F;
        private float height = 1.8F;

        private class_1300(class_4049<T> factory, class_1311 group) {
            this.factory = factory;
            this.group = group;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory, group);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * This returns the builder unchanged, as does method_19947, while Minecraft's builder
         * records these settings in the built type.
         */
        public class_1300<T> method_5901() {
            return this;
        }

        public class_1300<T> method_19947() {
            return this;
        }

        /**
         * The range is ignored here, while Minecraft keeps it as the type's tracking range.
         */
        public class_1300<T> method_27299(int range) {
            return this;
        }

        public class_1299<T> method_5905(String name) {
            return new class_1299<>(factory, group, width, height, name);
        }
    }
}
