// Stand-in for Minecraft's BlockColors: no block is tinted in the stand-in (white).
package net.minecraft;

public final class class_324 {
    public int method_1697(class_2680 state, class_1937 world, class_2338 pos, int tintIndex) {
        return 0xFFFFFF;
    }
}
