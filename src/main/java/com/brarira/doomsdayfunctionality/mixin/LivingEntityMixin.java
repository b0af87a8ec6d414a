/*
 * Three head injections on class_1309 share one lookup, doomsday$sleepingOn, and act only when the
 * state it finds passes DecoBeds.isBed. Two of them set a return value and cancel. The third moves
 * the entity and lets the original method run. For any other state, each falls through to the
 * original method unchanged.
 */
package com.brarira.doomsdayfunctionality.mixin;

import com.brarira.doomsdayfunctionality.bed.DecoBeds;

import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets deco beds act as beds while sleeping: the sleeping direction, the bed check and the
 * stand-up position. Vanilla beds are untouched - the gates are {@link DecoBeds#isBed}.
 */
@Mixin(class_1309.class)
abstract class LivingEntityMixin {
    /**
     * Yields null when method_18398 is empty or the world's method_22340 check rejects the
     * position. Otherwise it reads the block state there.
     */
    private class_2680 doomsday$sleepingOn() {
        class_1309 self = (class_1309) (Object) this;
        return self.method_18398()
                .filter(self.method_37908()::method_22340)
                .map(self.method_37908()::method_8320).orElse(null);
    }

    @Inject(method = "method_18401", at = @At("HEAD"), cancellable = true)
    private void doomsday$bedOrientation(CallbackInfoReturnable<class_2350> cir) {
        class_2680 state = doomsday$sleepingOn();
        // Setting the return value cancels the original method, so the direction comes only from
        // DecoBeds.headDirection.
        if (state != null && DecoBeds.isBed(state)) cir.setReturnValue(DecoBeds.headDirection(state));
    }

    @Inject(method = "method_18406", at = @At("HEAD"), cancellable = true)
    private void doomsday$bedExists(CallbackInfoReturnable<Boolean> cir) {
        class_2680 state = doomsday$sleepingOn();
        // Reports true without running the original check.
        if (state != null && DecoBeds.isBed(state)) cir.setReturnValue(true);
    }

    @Inject(method = "method_18400", at = @At("HEAD"))
    private void doomsday$standUp(CallbackInfo ci) {
        class_1309 self = (class_1309) (Object) this;
        class_2680 state = doomsday$sleepingOn();
        // Any null or non-deco state leaves the original method to handle everything.
        if (state == null || !DecoBeds.isBed(state)) return;
        // get() cannot be empty here, because a non-null state only comes from a present position.
        class_2338 pos = self.method_18398().get();
        // The entity is repositioned only when a stand-up spot is found. The original method still
        // runs afterward.
        DecoBeds.standUpPosition(self.method_5864(), self.method_37908(), pos, self.method_36454())
                .ifPresent(self::method_33574);
    }
}
