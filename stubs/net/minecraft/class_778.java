// Stand-in for Minecraft's BlockModelRenderer: hands each quad of the model to the consumer.
package net.minecraft;

public final class class_778 {
    public void method_3374(class_1937 world, class_1087 model, class_2680 state, class_2338 pos, class_4587 pose,
                            class_4588 consumer, boolean cull, class_5819 random, long seed, int overlay) {
        for (class_2350 face : class_2350.values())
            for (class_777 quad : model.method_4707(state, face, random))
                consumer.method_22919(pose.method_23760(), quad, 1, 1, 1, 1, class_761.method_23794(world, pos), overlay);
    }
}
