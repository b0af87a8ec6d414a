// Stand-in for Minecraft's Blocks: the vanilla blocks the stand-in world uses.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 AIR = register("air", new class_2248(new class_4970.Settings(class_2498.STONE, class_265.EMPTY, false)));
    public static final class_2248 STONE = register("stone", new class_2248(class_4970.Settings.of(class_2498.STONE, class_265.FULL)));

    private class_2246() {
    }

    static void bootstrap() {
    }

    private static class_2248 register(String path, class_2248 block) {
        class_2960 id = class_2960.method_60656(path);
        // Registers a plain item too; Minecraft's block items are registered by Items.
        class_2378.method_10230(class_7923.field_41178, id, new class_1792(new class_1792.class_1793()));
        return class_2378.method_10230(class_7923.field_41175, id, block);
    }
}
