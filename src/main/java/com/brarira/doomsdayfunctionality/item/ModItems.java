/*
 * Holds the identifiers, creative tab key, tint colours and item instances for the mod's two block
 * configuration tools. Both item ids are in the doomsday_functionality namespace, while the tab
 * key points into the doomsday_decoration namespace. Each item is built from its own fresh
 * settings object, configured through the same single call.
 */
package com.brarira.doomsdayfunctionality.item;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public final class ModItems {
    public static final class_2960 LOOT_DISABLER_ID =
            class_2960.method_60655("doomsday_functionality", "loot_disabler");
    public static final class_2960 BREAK_TYPE_STICK_ID =
            class_2960.method_60655("doomsday_functionality", "break_type_stick");

    /** The shared decoration creative tab. */
    public static final class_5321<class_1761> DECO_TAB = class_5321.method_29179(
            class_7924.field_44688,
            class_2960.method_60655("doomsday_decoration", "doomsday_decoration"));

    public static final int LOOT_DISABLER_TINT = 0xFFFF4040;  // Red
    public static final int BREAK_TYPE_STICK_TINT = 0xFFFFB020;  // Orange

    public static final class_1792 LOOT_DISABLER = new class_1792(new class_1792.class_1793().method_7889(1));
    public static final class_1792 BREAK_TYPE_STICK = new class_1792(new class_1792.class_1793().method_7889(1));

    private ModItems() {
    }
}
