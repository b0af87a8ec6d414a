/*
 * Hooks the start of class_638.method_8413, so each call hands the position and the block states
 * before and after to PartAnimator.onBlockChanged. The flags are ignored, and the original method
 * always continues.
 */
package com.brarira.doomsdayfunctionality.mixin;

import com.brarira.doomsdayfunctionality.client.PartAnimator;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_638.class)
public class ClientLevelMixin {

    @Inject(method = "method_8413", at = @At("HEAD"))
    private void doomsday$onBlockChanged(class_2338 pos, class_2680 before, class_2680 after, int flags, CallbackInfo ci) {
        PartAnimator.onBlockChanged(pos, before, after);
    }
}
