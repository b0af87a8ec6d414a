package com.brarira.doomsdayfunctionality.wire;

import com.brarira.doomsdayfunctionality.config.DoomsdayCommonConfig;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7924;
import net.minecraft.class_8110;

/**
 * Barbed wire hurts living entities that move while inside it.
 */
public final class BarbedWire {
    // Tagging, for what blocks are barbed wires.
    public static final class_6862<class_2248> BARBED_WIRE = class_6862.method_40092(
            class_7924.field_41254,
            class_2960.method_60655("doomsday_functionality", "barbed_wire")
    );

    // Data-driven damage type used for the wire's damage.
    public static final class_5321<class_8110> DAMAGE = class_5321.method_29179(
            class_7924.field_42534,
            class_2960.method_60655("doomsday_functionality", "barbed_wire")
    );

    /** Smallest per-tick movement on any axis that counts as moving through the wire. */
    private static final double MOVED = 0.003;

    private BarbedWire() {
    }

    /// Called while an entity is inside a block; hurts it on the server if it moved.
    public static void inside(class_2680 state, class_1937 level, class_1297 entity) {
        // Only server-side living entities in a tagged block are hurt; others pass freely.
        if (!level.field_9236 && entity instanceof class_1309
                && state.method_26164(BarbedWire.BARBED_WIRE)) {

            float damage = (float) DoomsdayCommonConfig.BARBED_WIRE_DAMAGE.get().doubleValue();
            // A config value of zero or below turns the damage off.
            if (damage <= 0F) return;

            double movedX = Math.abs(entity.method_23317() - entity.field_6038);
            double movedZ = Math.abs(entity.method_23321() - entity.field_5989);
            double movedY = Math.abs(entity.method_23318() - entity.field_5971);

            // Each axis is tested on its own, vertical included, so falling or sinking into the
            // wire hurts. Moving 0.0025 on both x and z does not.
            if (movedX >= MOVED || movedZ >= MOVED || movedY >= MOVED)
                entity.method_5643(
                        new class_1282(level.method_30349().method_30530(class_7924.field_42534)
                                .method_40290(DAMAGE)),
                        damage
                );
        }
    }
}
