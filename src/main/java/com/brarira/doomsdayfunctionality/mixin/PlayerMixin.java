/*
 * Hooks the start of a static player method through a cancellable Mixin injection. When
 * DecoBeds.canRespawn accepts the level, position and forced flag, the hook returns DecoBeds'
 * stand-up position and the original method body is skipped; otherwise the original runs
 * unchanged.
 */
package com.brarira.doomsdayfunctionality.mixin;

import com.brarira.doomsdayfunctionality.bed.DecoBeds;

import java.util.Optional;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
abstract class PlayerMixin {
    // Lets decorative beds serve as respawn points by supplying the stand-up position.
    @Inject(
            method = "method_26091",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void doomsday$respawnAtBed(
            final class_3218 level,
            final class_2338 pos,
            final float yaw,
            final boolean forced,
            final boolean keepEverything,
            final CallbackInfoReturnable<Optional<class_243>> cir
    ) {
        if (!DecoBeds.canRespawn(level, pos, forced)) {
            // Leaving the return value unset keeps the callback uncancelled, so the original
            // method carries on.
            return;
        }

        // Setting a return value cancels the call, and the Optional from standUpPosition is
        // returned as it is, even when empty.
        cir.setReturnValue(DecoBeds.standUpPosition(class_1299.field_6097, level, pos, yaw));
    }
}
