// Stand-in for Minecraft's VertexConsumerProvider: its buffers record each quad (placed by the pose) instead of drawing it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Vector3f;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    class class_4598 implements class_4597 {
        private final List<String> draws;
        private final List<String> pending = new ArrayList<>();

        public class_4598(List<String> draws) {
            this.draws = draws;
        }

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return (entry, quad, r, g, b, a, light, overlay) -> {
                Vector3f at = entry.method_23761().transformPosition(quad.center(), new Vector3f());
                pending.add(String.format(Locale.ROOT, "%s quad %s at (%.3f, %.3f, %.3f) shade %.2f light %d",
                        layer.name(), quad.method_3358(), at.x, at.y, at.z, r, light));
            };
        }

        /** Flushes what was recorded for the layer. */
        public void method_22994(class_1921 layer) {
            draws.addAll(pending);
            pending.clear();
        }
    }
}
