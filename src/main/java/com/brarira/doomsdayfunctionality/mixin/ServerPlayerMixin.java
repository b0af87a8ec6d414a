/*
 * At the start of method_60590 on class_3222, if the stored respawn position lies in a world the
 * server resolves and DecoBeds.canRespawn accepts it, the injection returns its own class_5454.
 * That result places the player at DecoBeds.standUpPosition, turned toward the bed. If any check
 * fails or no stand-up spot exists, no value is set and the original method runs.
 */
package com.brarira.doomsdayfunctionality.mixin;

import com.brarira.doomsdayfunctionality.bed.DecoBeds;

import net.minecraft.class_1299;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_5454;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Spawn-point half of {@link DecoBeds}: respawning on a deco bed stands you beside it. */
@Mixin(class_3222.class)
abstract class ServerPlayerMixin {
    @Inject(method = "method_60590", at = @At("HEAD"), cancellable = true)
    private void doomsday$respawnAtBed(boolean keepInventory, class_5454.class_9823 post,
            CallbackInfoReturnable<class_5454> cir) {
        class_3222 self = (class_3222) (Object) this;
        class_2338 bedPos = self.method_26280();
        // The lookup can return null, which the next line checks before anything else.
        class_3218 bedWorld = self.field_13995.method_3847(self.method_26281());
        if (bedPos != null && bedWorld != null && DecoBeds.canRespawn(bedWorld, bedPos, self.method_26282())) {
            DecoBeds.standUpPosition(class_1299.field_6097, bedWorld, bedPos, self.method_30631())
                    .ifPresent(standUp -> {
                        // Bed position minus stand-up point, normalised, gives the horizontal-ish
                        // direction from the player's new spot toward the bed.
                        class_243 look = class_243.method_24955(bedPos).method_1020(standUp).method_1029();
                        // Converts the method_15349 result on the z and x components from radians
                        // to degrees (180/π), subtracts 90, and passes the value through
                        // method_15338.
                        float yawDeg = (float) class_3532.method_15338(
                                class_3532.method_15349(look.field_1350, look.field_1352)
                                        * (180.0F / (float) Math.PI) - 90.0);
                        // Only reached when a stand-up spot exists, and it cancels the original
                        // method. Pitch is 0 and the post callback is kept.
                        cir.setReturnValue(new class_5454(
                                bedWorld, standUp, class_243.field_1353, yawDeg, 0F, post));
                    });
        }
    }
}
