// Stand-in for Minecraft's ScreenHandler: slots, synced properties, clicks and item moves.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.growing();
    private final List<class_3915> properties = new ArrayList<>();
    private final class_3917<?> type;
    public final int field_7763;
    private class_1799 cursor = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() {
        return type;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    protected class_3915 method_17362(class_3915 property) {
        properties.add(property);
        return property;
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int index);

    /** The menu closes: what the cursor holds goes back to the player. */
    public void method_7595(class_1657 player) {
        // insertStack leaves what does not fit in the cursor stack, which is then cleared, while
        // Minecraft drops that remainder.
        if (!cursor.method_7960()) player.method_31548().insertStack(cursor);
        cursor = class_1799.field_8037;
    }

    public class_1799 cursor() {
        return cursor;
    }

    /** A click: PICKUP takes or places the cursor stack, QUICK_MOVE shift-clicks. */
    public void method_7593(int index, int button, class_1713 action, class_1657 player) {
        if (action == class_1713.QUICK_MOVE) {
            class_1799 moved;
            do {
                moved = method_7601(player, index);
            } while (!moved.method_7960() && class_1799.canCombine(moved, field_7761.get(index).method_7677()));
            return;
        }
        // The button is ignored here, so a right click acts as a left one, and differing stacks
        // are not swapped as in Minecraft.
        class_1735 slot = field_7761.get(index);
        class_1799 held = slot.method_7677();
        if (cursor.method_7960()) {
            cursor = slot.takeStack(held.getCount());
        } else if (slot.method_7680(cursor)) {
            if (held.method_7960()) {
                slot.setStack(cursor);
                cursor = class_1799.field_8037;
            } else if (class_1799.canCombine(held, cursor)) {
                int moved = Math.min(cursor.getCount(), held.getMaxCount() - held.getCount());
                held.setCount(held.getCount() + moved);
                cursor.decrement(moved);
                slot.method_7668();
            }
        }
    }

    /** Moves stack into slots [start, end): merges first, then empty slots; true when anything moved. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int i = fromLast ? end - 1 : start; fromLast ? i >= start : i < end; i += fromLast ? -1 : 1) {
                class_1735 slot = field_7761.get(i);
                class_1799 there = slot.method_7677();
                if (pass == 0 && !there.method_7960() && class_1799.canCombine(there, stack)) {
                    int amount = Math.min(stack.getCount(), there.getMaxCount() - there.getCount());
                    if (amount > 0) {
                        there.setCount(there.getCount() + amount);
                        stack.decrement(amount);
                        slot.method_7668();
                        moved = true;
                    }
                } else if (pass == 1 && there.method_7960() && slot.method_7680(stack)) {
                    // The whole stack goes in uncapped here, while Minecraft limits it to the
                    // slot's maximum count.
                    slot.setStack(stack.split(stack.getCount()));
                    moved = true;
                }
                if (stack.method_7960()) break;
            }
        }
        return moved;
    }

    /** Copies the slots and properties into the client's copy of this menu. */
    public void syncTo(class_1703 client) {
        for (int i = 0; i < field_7761.size() && i < client.field_7761.size(); i++) {
            class_1735 slot = client.field_7761.get(i);
            if (!(slot.field_7871 instanceof class_1661))
                slot.field_7871.method_5447(slot.index(), field_7761.get(i).method_7677().method_7972());
        }
        for (int i = 0; i < properties.size() && i < client.properties.size(); i++)
            client.properties.get(i).method_17404(properties.get(i).method_17407());
    }
}
