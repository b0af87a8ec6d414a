// Stand-in for Minecraft's BlockRenderManager.
package net.minecraft;

public final class class_776 {
    private final class_778 renderer = new class_778();

    public class_778 method_3350() {
        return renderer;
    }

    public class_1087 method_3349(class_2680 state) {
        // Every block state gets the same cube model here, while Minecraft looks up each state's
        // own baked model.
        return class_1087.CUBE;
    }
}
