// Stand-in for Minecraft's BakedQuad: one face of a model, with its centre.
package net.minecraft;

import org.joml.Vector3f;

public record class_777(class_2350 face, int colorIndex, boolean shade, Vector3f center) {
    public class_2350 method_3358() {
        return face;
    }

    public int method_3359() {
        return colorIndex;
    }

    public boolean method_3360() {
        return colorIndex != -1;
    }

    public boolean method_24874() {
        return shade;
    }
}
