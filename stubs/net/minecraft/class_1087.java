// Stand-in for Minecraft's BakedModel: a unit cube, one quad per face.
package net.minecraft;

import java.util.List;

import org.joml.Vector3f;

public final class class_1087 {
    public static final class_1087 CUBE = new class_1087();

    public List<class_777> method_4707(class_2680 state, class_2350 face, class_5819 random) {
        if (face == null) return List.of();
        return List.of(new class_777(face, -1, true,
                new Vector3f(0.5F + face.method_10148() * 0.5F, 0.5F + face.method_10164() * 0.5F, 0.5F + face.method_10165() * 0.5F)));
    }
}
