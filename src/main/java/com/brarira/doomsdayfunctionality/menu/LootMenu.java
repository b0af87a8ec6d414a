/*
 * Pairs a loot container with the player's inventory in one menu. Loot slots are added first, row
 * by row, then 27 main inventory slots and 9 hotbar slots, so loot indices run from 0 to
 * size.slots() - 1 and player slots follow. A one-value data slot records whether the container is
 * storage. That flag decides whether a player may place items in loot slots and whether
 * shift-clicks from the inventory go into them. When a position is set, validity depends on the
 * block there, and closing reports to Searches.
 */
package com.brarira.doomsdayfunctionality.menu;

import com.brarira.doomsdayfunctionality.config.LootSize;
import com.brarira.doomsdayfunctionality.loot.LootBlocks;
import com.brarira.doomsdayfunctionality.loot.Searches;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3915;

public class LootMenu extends class_1703 {

    private final class_2338 pos;
    private final LootSize size;
    private final class_3915 storage = class_3915.method_17403();

    public LootMenu(int id, class_1661 inventory, LootSize size) {
        // Builds the menu over a new empty container of size.slots(), with no position and the
        // storage flag off. With pos null, method_7597 always returns true and closing skips
        // Searches.
        this(id, inventory, new class_1277(size.slots()), null, false, size);
    }

    public LootMenu(int id, class_1661 inventory, class_1263 loot, class_2338 pos, boolean storage, LootSize size) {
        super(ModMenus.LOOT, id);
        this.pos = pos;
        this.size = size;

        this.method_17362(this.storage);
        // The flag lives in a registered data holder, and isStorage reads it on each call, so slot
        // placement and shift-clicks follow its current value rather than one fixed here.
        this.storage.method_17404(storage ? 1 : 0);

        for (int row = 0; row < size.rows(); row++) {
            for (int col = 0; col < size.columns(); col++) {
                // Container index is col + row * columns, so in a 3x5 grid row 1, column 2 maps to
                // index 7. The x position uses left(size) so that narrower grids are centred.
                this.method_7621(new class_1735(loot, col + row * size.columns(), left(size) + col * 18, 18 + row * 18) {
                    // Only storage containers accept items placed by the player
                    @Override
                    public boolean method_7680(class_1799 stack) {
                        return LootMenu.this.isStorage();
                    }
                });
            }
        }

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Main inventory indices start at 9, after the 9 hotbar slots added below.
                this.method_7621(new class_1735(inventory, col + row * 9 + 9, 8 + col * 18, inventoryTop(size) + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // The hotbar sits 58 below inventoryTop, a 4-pixel gap after the three 18-pixel rows.
            this.method_7621(new class_1735(inventory, col, 8 + col * 18, inventoryTop(size) + 58));
        }
    }

    public static int left(LootSize size) {
        // Centres the grid in a 9-column width: each missing column shifts it by half a slot, so 9
        // columns give 8 and 5 columns give 44.
        return 8 + (9 - size.columns()) * 9;
    }

    public static int inventoryTop(LootSize size) {
        // For 3 rows the player inventory starts at 31 + 54 = 85.
        return 31 + size.rows() * 18;
    }

    public LootSize size() {
        return size;
    }

    public class_2338 pos() {
        return pos;
    }

    private boolean isStorage() {
        return this.storage.method_17407() == 1;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        if (this.pos == null) {
            return true;
        }
        // The block at pos must still be one LootBlocks manages, and method_5649 to the block's
        // centre must be at most 64.
        return LootBlocks.isManaged(player.method_37908().method_8320(this.pos))
                && player.method_5649(this.pos.method_10263() + 0.5, this.pos.method_10264() + 0.5, this.pos.method_10260() + 0.5) <= 64;
    }

    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        if (this.pos != null && player.method_37908() instanceof class_3218 level) {
            Searches.left(player, level, this.pos);
        }
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = this.field_7761.get(index);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }

        class_1799 current = slot.method_7677();
        class_1799 copy = current.method_7972();

        int shown = this.size.slots();
        boolean moved;
        // With a 3x9 grid, shown is 27. Loot slots move into player slots 27 and up, filling from
        // the end (true). Player slots move into loot only for storage; otherwise nothing moves
        // and the empty stack is returned.
        if (index < shown) {
            moved = this.method_7616(current, shown, this.field_7761.size(), true);
        } else if (this.isStorage()) {
            moved = this.method_7616(current, 0, shown, false);
        } else {
            moved = false;
        }

        if (!moved) {
            return class_1799.field_8037;
        }

        // An emptied slot is set to the empty stack, and a partly moved one only gets method_7668.
        // Returning the copy of the original stack signals that a move happened.
        if (current.method_7960()) {
            slot.method_7673(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        return copy;
    }
}
