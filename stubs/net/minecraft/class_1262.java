// Stand-in for Minecraft's Inventories: stacks to and from an "Items" NBT list.
package net.minecraft;

public final class class_1262 {
    private class_1262() {
    }

    /**
     * Both methods here ignore registries and keep only id and count, while Minecraft's encode and
     * decode the whole stack, components included.
     */
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        class_2499 items = new class_2499();
        for (int slot = 0; slot < stacks.size(); slot++) {
            class_1799 stack = stacks.get(slot);
            if (stack.method_7960()) continue;
            class_2487 item = new class_2487();
            item.method_10567("Slot", (byte) slot);
            item.method_10582("id", class_7923.field_41178.method_10221(stack.method_7909()).toString());
            item.method_10569("count", stack.getCount());
            items.add(item);
        }
        nbt.method_10566("Items", items);
        return nbt;
    }

    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        class_2499 items = nbt.method_10554("Items", 10);
        for (int i = 0; i < items.size(); i++) {
            class_2487 item = items.method_10602(i);
            int slot = item.method_10571("Slot") & 255;
            if (slot < stacks.size())
                stacks.set(slot, new class_1799(class_7923.field_41178.method_10223(class_2960.method_12829(item.method_10558("id"))),
                        item.method_10550("count")));
        }
    }
}
