// Stand-in for Fabric API's WorldRenderContext: what a world render stage hands its listeners.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;

public interface WorldRenderContext {
    /** The pose stack of the frame, in camera-relative space. */
    class_4587 matrixStack();

    class_4184 camera();
}
