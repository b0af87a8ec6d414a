// Stand-in for Minecraft's PlayerInventory: hotbar 0-8, main 9-35, off hand 40.
package net.minecraft;

public class class_1661 extends class_1277 {
    public final class_1657 field_7546;
    public int field_7545;

    public class_1661(class_1657 player) {
        super(41);
        this.field_7546 = player;
    }

    public class_1799 mainHand() {
        return method_5438(field_7545);
    }

    /** Adds the stack to matching then empty main slots; what does not fit stays in the stack. */
    public boolean insertStack(class_1799 stack) {
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++)
            for (int i = 0; i < 36 && !stack.method_7960(); i++) {
                class_1799 there = method_5438(i);
                if (pass == 0 && !there.method_7960() && class_1799.canCombine(there, stack)) {
                    int amount = Math.min(stack.getCount(), there.getMaxCount() - there.getCount());
                    there.setCount(there.getCount() + amount);
                    stack.decrement(amount);
                } else if (pass == 1 && there.method_7960()) {
                    method_5447(i, stack.split(stack.getCount()));
                }
            }
        return stack.method_7960();
    }
}
