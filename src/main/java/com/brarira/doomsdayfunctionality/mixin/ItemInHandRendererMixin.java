/*
 * Changes hand rendering while PartHands.active() is true: the main hand gets PartHands.render,
 * and the off-hand call is cancelled. When PartHands is inactive, the hook returns at once and the
 * original rendering is unchanged.
 */
package com.brarira.doomsdayfunctionality.mixin;

import com.brarira.doomsdayfunctionality.client.PartHands;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_759;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_759.class)
public class ItemInHandRendererMixin {

    // While a part is held, render it in the main hand and hide the off hand
    @Inject(method = "method_3228", at = @At("HEAD"), cancellable = true)
    private void doomsday$partHand(class_742 player, float partial, float pitch, class_1268 hand, float swing, class_1799 stack, float equip, class_4587 pose, class_4597 buffers, int light, CallbackInfo ci) {
        if (!PartHands.active()) {
            return;
        }
        if (hand == class_1268.field_5808) {
            // This branch does not cancel, so the original method still runs after
            // PartHands.render for the main hand.
            PartHands.render(pose, buffers, light);
        } else {
            ci.cancel();
        }
    }
}
