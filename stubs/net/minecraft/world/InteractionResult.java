// Stand-in for Minecraft's InteractionResult under its Mojang name: the same objects as class_1269.
package net.minecraft.world;

import net.minecraft.class_1269;

public interface InteractionResult {
    InteractionResult PASS = class_1269.field_5811;
    InteractionResult SUCCESS = class_1269.field_5812;
}
