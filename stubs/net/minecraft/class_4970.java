// Stand-in for Minecraft's AbstractBlock and its AbstractBlockState.
package net.minecraft;

import java.util.Map;

public abstract class class_4970 {
    protected final Settings settings;

    protected class_4970(Settings settings) {
        this.settings = settings;
    }

    /** A block's sound group and outline shape (block coordinates, before facing is applied). */
    public record Settings(class_2498 sounds, class_265 shape, boolean collides) {
        public static Settings of(class_2498 sounds, class_265 shape) {
            return new Settings(sounds, shape, true);
        }
    }

    public abstract static class class_4971 {
        protected final class_2248 block;
        protected final Map<class_2769<?>, Comparable<?>> values;

        protected class_4971(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
            this.block = block;
            this.values = values;
        }

        public class_2248 method_26204() {
            return block;
        }

        public boolean method_26164(class_6862<class_2248> tag) {
            return tag.contains(class_7923.field_41175.method_10221(block));
        }

        public class_2498 method_26231() {
            return block.settings.sounds();
        }

        public class_265 method_26172(class_1937 world, class_2338 pos, class_3726 context) {
            return block.shape((class_2680) this);
        }

        public class_265 collisionShape() {
            return block.settings.collides() ? block.shape((class_2680) this) : class_265.EMPTY;
        }

        /** An entity is inside this block. */
        public void method_26178(class_1937 world, class_2338 pos, class_1297 entity) {
            block.onEntityCollision((class_2680) this, world, pos, entity);
        }

        public long method_26190(class_2338 pos) {
            // Minecraft derives this seed with its own hash of the position, so this formula gives
            // other values.
            return pos.method_10063() * 3129871L ^ 0x5DEECE66DL;
        }

        public boolean isAir() {
            // Only this one air block counts, where Minecraft's state is also air for cave and
            // void air.
            return block == class_2246.AIR;
        }
    }
}
