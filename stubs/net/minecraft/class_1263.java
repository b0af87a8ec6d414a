// Stand-in for Minecraft's Inventory.
package net.minecraft;

public interface class_1263 extends class_3829 {
    int method_5439();

    class_1799 method_5438(int slot);

    class_1799 method_5441(int slot);

    void method_5447(int slot, class_1799 stack);

    void method_5431();

    default boolean method_5442() {
        for (int i = 0; i < method_5439(); i++) if (!method_5438(i).method_7960()) return false;
        return true;
    }

    /** Takes up to amount from the slot. */
    default class_1799 removeStack(int slot, int amount) {
        // Minecraft declares removeStack abstract, but this stub supplies the body.
        class_1799 taken = method_5438(slot).split(amount);
        if (method_5438(slot).method_7960()) method_5447(slot, class_1799.field_8037);
        else method_5431();
        return taken;
    }
}
