// Stand-in for Forge's ForgeRegistries: the keys of the registries the mod registers into.
package net.minecraftforge.registries;

import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_3917;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class ForgeRegistries {
    private ForgeRegistries() {
    }

    /**
     * Only three keys exist here; Forge's Keys holds one for each registry.
     */
    public static final class Keys {
        public static final class_5321<class_2378<class_3917<?>>> MENU_TYPES = class_7924.MENU;
        public static final class_5321<class_2378<class_1792>> ITEMS = class_7924.ITEM;
        public static final class_5321<class_2378<class_1299<?>>> ENTITY_TYPES = class_7924.ENTITY_TYPE;

        private Keys() {
        }
    }
}
