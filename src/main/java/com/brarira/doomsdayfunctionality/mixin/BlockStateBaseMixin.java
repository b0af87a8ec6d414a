/*
 * Hooks the start of method_26178 on class_4970.class_4971 so that each call first hands the block
 * state, world and entity to BarbedWire.inside and then continues into the original body.
 */
package com.brarira.doomsdayfunctionality.mixin;

import com.brarira.doomsdayfunctionality.wire.BarbedWire;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The injection is not cancellable, so the original method always runs after the barbed-wire call.
 */
@Mixin(class_4970.class_4971.class)
abstract class BlockStateBaseMixin {
    /** Lets barbed wire act on entities inside its block. */
    @Inject(method = "method_26178", at = @At("HEAD"))
    private void doomsday$barbedWire(class_1937 world, class_2338 pos, class_1297 entity, CallbackInfo ci) {
        // The cast through Object is needed because `this` only becomes the target state at
        // runtime. The pos argument is not forwarded.
        BarbedWire.inside((class_2680) (Object) this, world, entity);
    }
}
