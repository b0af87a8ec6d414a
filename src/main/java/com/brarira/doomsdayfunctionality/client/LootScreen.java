/*
 * Draws the loot container screen for a LootMenu whose grid size comes from its LootSize. The
 * constructor sizes the screen from LootMenu.inventoryTop, and the background pass reuses
 * LootMenu.left, so the drawn slot frames line up with the slots the menu placed.
 */
package com.brarira.doomsdayfunctionality.client;

import com.brarira.doomsdayfunctionality.config.LootSize;
import com.brarira.doomsdayfunctionality.menu.LootMenu;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

public class LootScreen extends class_465<LootMenu> {

    private static final class_2960 TEXTURE = class_2960.method_60656("textures/gui/container/generic_54.png");
    private static final int BACKGROUND = 0xFFC6C6C6;

    public LootScreen(LootMenu menu, class_1661 inventory, class_2561 title) {
        super(menu, inventory, title);
        // Height is inventoryTop plus 83, so 3 rows give 31 + 54 + 83 = 168, and the next line
        // puts field_25270 94 above that bottom, at 74.
        this.field_2779 = LootMenu.inventoryTop(menu.size()) + 83;
        this.field_25270 = this.field_2779 - 94;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        // method_2380 runs after the superclass render, so what it draws lands on top of it.
        this.method_2380(graphics, mouseX, mouseY);
    }

    @Override
    protected void method_2389(class_332 graphics, float partialTick, int mouseX, int mouseY) {
        LootSize size = this.field_2797.size();
        int rows = size.rows();
        int top = 17 + rows * 18;

        graphics.method_25302(TEXTURE, this.field_2776, this.field_2800, 0, 0, this.field_2792, top);
        // The lower 96-pixel band from texture row 126 starts right under the grid, so for 3 rows
        // it starts at top = 71.
        graphics.method_25302(TEXTURE, this.field_2776, this.field_2800 + top, 0, 126, this.field_2792, 96);

        // Cover the full-width slot grid, then draw only the slots this loot size uses
        graphics.method_25294(this.field_2776 + 7, this.field_2800 + 17, this.field_2776 + 169, this.field_2800 + top, BACKGROUND);

        int left = this.field_2776 + LootMenu.left(size) - 1;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < size.columns(); col++) {
                // Each frame is the 18-pixel cell at texture 7,17. left is one pixel before the
                // menu's slot x so the 16-pixel item sits inside the frame; 5 columns give
                // left(size) 44 and frames from 43.
                graphics.method_25302(TEXTURE, left + col * 18, this.field_2800 + 17 + row * 18, 7, 17, 18, 18);
            }
        }
    }
}
