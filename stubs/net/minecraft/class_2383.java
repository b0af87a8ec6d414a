// Stand-in for Minecraft's HorizontalFacingBlock.
package net.minecraft;

public class class_2383 extends class_2248 {
    public static final class_2753 field_11177 = class_2741.field_12481;

    public class_2383(class_4970.Settings settings, class_2769<?>... extra) {
        // Adds the facing itself; in Minecraft each subclass adds it.
        super(settings, with(extra));
    }

    private static class_2769<?>[] with(class_2769<?>[] extra) {
        class_2769<?>[] all = new class_2769<?>[extra.length + 1];
        all[0] = field_11177;
        System.arraycopy(extra, 0, all, 1, extra.length);
        return all;
    }
}
