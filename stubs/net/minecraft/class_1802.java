// Stand-in for Minecraft's Items: the vanilla items the stand-in world and loot tables use.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 AIR = class_2378.method_10230(class_7923.field_41178, class_2960.method_60656("air"),
            new class_1792(new class_1792.class_1793()));

    static {
        // Registers only these items, all with default settings; Minecraft registers every vanilla
        // item.
        for (String path : new String[]{"apple", "bread", "stick", "string", "paper", "torch", "iron_ingot",
                "gold_nugget", "arrow", "rotten_flesh", "bone", "coal", "cooked_beef", "glass_bottle", "diamond"})
            class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(path), new class_1792(new class_1792.class_1793()));
    }

    private class_1802() {
    }

    static void bootstrap() {
    }
}
