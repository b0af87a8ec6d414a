// Stand-in for Minecraft's DrawContext: records what is drawn instead of drawing it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> draws = new ArrayList<>();

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        draws.add("texture " + texture + " " + x + "," + y + " " + width + "x" + height + " from " + u + "," + v);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        draws.add("fill " + x1 + "," + y1 + " to " + x2 + "," + y2 + " #" + Integer.toHexString(color));
    }
}
