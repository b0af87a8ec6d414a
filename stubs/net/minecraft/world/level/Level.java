// Stand-in for Minecraft's Level under its Mojang name: the same objects as class_1937.
package net.minecraft.world.level;

import net.minecraft.class_1937;
import net.minecraft.class_5321;
import net.minecraft.class_5455;

public abstract class Level extends class_1937 {
    protected Level(class_5321<class_1937> key, boolean client, long seed, class_5455 registries) {
        super(key, client, seed, registries);
    }
}
