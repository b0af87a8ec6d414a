// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        return method_7960() ? class_1802.AIR : item;
    }

    public boolean method_7960() {
        return item == null || item == class_1802.AIR || count <= 0;
    }

    public int getCount() {
        return method_7960() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void decrement(int amount) {
        count -= amount;
    }

    public int getMaxCount() {
        return method_7960() ? 64 : item.getMaxCount();
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    /**
     * Copies only the item and count; Minecraft's copy also carries the stack's NBT or components.
     */
    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count);
    }

    public class_1799 split(int amount) {
        int taken = Math.min(amount, getCount());
        class_1799 part = new class_1799(item, taken);
        decrement(taken);
        return part;
    }

    /**
     * Compares items only, unlike Minecraft, which also requires equal NBT or components.
     */
    public static boolean canCombine(class_1799 a, class_1799 b) {
        return a.method_7909() == b.method_7909();
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + class_7923.field_41178.method_10221(item);
    }
}
