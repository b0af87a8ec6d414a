// Stand-in for Minecraft's Registries (registry keys) under its Mojang name: the same keys as class_7924.
package net.minecraft.core.registries;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_3917;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class Registries {
    public static final class_5321<class_2378<class_3917<?>>> MENU = class_7924.MENU;
    public static final class_5321<class_2378<class_1792>> ITEM = class_7924.ITEM;
    public static final class_5321<class_2378<class_1299<?>>> ENTITY_TYPE = class_7924.ENTITY_TYPE;

    private Registries() {
    }
}
