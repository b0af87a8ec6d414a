// Stand-in for Minecraft's SimpleInventory.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1277 implements class_1263 {
    private final class_2371<class_1799> stacks;

    public class_1277(int size) {
        stacks = class_2371.method_10213(size, class_1799.field_8037);
    }

    @Override
    public int method_5439() {
        return stacks.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = method_5438(slot);
        if (stack.method_7960()) return class_1799.field_8037;
        stacks.set(slot, class_1799.field_8037);
        method_5431();
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Minecraft also caps the stored stack at the maximum count, but this stub stores it as
        // given.
        stacks.set(slot, stack);
        method_5431();
    }

    /**
     * This is empty here, while Minecraft's calls every listener added to the inventory.
     */
    @Override
    public void method_5431() {
    }

    @Override
    public void method_5448() {
        for (int i = 0; i < stacks.size(); i++) stacks.set(i, class_1799.field_8037);
        method_5431();
    }

    /** Empties the inventory and returns what it held. */
    public List<class_1799> method_24514() {
        List<class_1799> held = new ArrayList<>();
        for (class_1799 stack : stacks) if (!stack.method_7960()) held.add(stack);
        method_5448();
        return held;
    }
}
