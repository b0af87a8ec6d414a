// Stand-in for Minecraft's ActionResult.
package net.minecraft;

import net.minecraft.world.InteractionResult;

public enum class_1269 implements InteractionResult {
    /**
     * Minecraft has results besides these.
     */
    field_5812, field_5811, FAIL;

    @Override
    public String toString() {
        return this == field_5812 ? "SUCCESS" : this == field_5811 ? "PASS" : "FAIL";
    }
}
