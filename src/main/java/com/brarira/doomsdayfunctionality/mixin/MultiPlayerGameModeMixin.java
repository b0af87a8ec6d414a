/*
 * Runs at the start of class_636.method_2896 and passes the block position from the hit result to
 * PartHands.onClicked on every call, for either hand. It never cancels the call or changes the
 * returned class_1269.
 */
package com.brarira.doomsdayfunctionality.mixin;

import com.brarira.doomsdayfunctionality.client.PartHands;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_3965;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_636.class)
public class MultiPlayerGameModeMixin {

    @Inject(method = "method_2896", at = @At("HEAD"))
    private void doomsday$onUse(class_746 player, class_1268 hand, class_3965 hit, CallbackInfoReturnable<class_1269> cir) {
        PartHands.onClicked(hit.method_17777());
    }
}
