// Stand-in for Minecraft's NbtCompound: named values (numbers, strings, compounds, lists).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Returns the new value; Minecraft's put returns the one replaced, or null.
 */
public class class_2487 implements class_2520 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public long method_10537(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public void method_10567(String key, byte value) {
        values.put(key, value);
    }

    public byte method_10571(String key) {
        return values.get(key) instanceof Number n ? n.byteValue() : 0;
    }

    public void method_10556(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public boolean method_10577(String key) {
        return method_10571(key) != 0;
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    /** An absent key reads as "". */
    public String method_10558(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public class_2520 method_10566(String key, class_2520 value) {
        values.put(key, value);
        return value;
    }

    /** The list under the key when it holds elements of the given type (10: compounds), else an empty list. */
    public class_2499 method_10554(String key, int type) {
        // Any type but 10 turns a non-empty list into an empty one here; Minecraft returns it when
        // its elements match the type.
        return values.get(key) instanceof class_2499 list && (list.isEmpty() || type == 10 && list.get(0) instanceof class_2487)
                ? list : new class_2499();
    }

    @Override
    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        values.forEach((key, value) -> copy.values.put(key, value instanceof class_2520 nbt ? nbt.method_10707() : value));
        return copy;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
