// Stand-in for Minecraft's NoopRenderer under its Mojang name: the same renderer as class_6344.
package net.minecraft.client.renderer.entity;

import net.minecraft.class_1297;
import net.minecraft.class_5617;
import net.minecraft.class_6344;

public class NoopRenderer<T extends class_1297> extends class_6344<T> {
    public NoopRenderer(class_5617.class_5618 context) {
        super(context);
    }
}
