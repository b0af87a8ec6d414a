// Stand-in for Minecraft's IntProperty.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_2758 extends class_2769<Integer> {
    private final List<Integer> values = new ArrayList<>();

    private class_2758(String name, int min, int max) {
        super(name);
        // Any bounds pass here; Minecraft rejects a negative min or a max not above min.
        for (int i = min; i <= max; i++) values.add(i);
    }

    public static class_2758 of(String name, int min, int max) {
        return new class_2758(name, min, max);
    }

    @Override
    public List<Integer> values() {
        return values;
    }
}
