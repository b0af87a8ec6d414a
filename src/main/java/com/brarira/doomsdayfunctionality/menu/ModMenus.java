package com.brarira.doomsdayfunctionality.menu;

import com.brarira.doomsdayfunctionality.config.LootSize;

import net.minecraft.class_1270;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3917;

/**
 * Holds the loot menu type and the loot-screen opener; both fields are set by the loader's entry point.
 */
public final class ModMenus {
    public static final class_2960 LOOT_ID = class_2960.method_60655("doomsday_functionality", "loot");
    /**
     * Left null here and assigned from outside; reading it before that assignment yields null.
     */
    public static class_3917<LootMenu> LOOT;

    /** Opens a loot screen for a player. */
    public static Opener opener;

    private ModMenus() {}

    @FunctionalInterface
    public interface Opener {
        /**
         * One call per screen opening; the size picks the loot screen's layout.
         */
        void open(class_3222 player, class_2561 title, LootSize size, class_1270 factory);
    }
}
