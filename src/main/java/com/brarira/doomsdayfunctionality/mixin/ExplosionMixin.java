/*
 * Lets LootBlocks edit an explosion's list of affected blocks before class_1927.method_8350 acts
 * on it. This happens only when the explosion's level is a class_3218 and method_46667 returns
 * true.
 */
package com.brarira.doomsdayfunctionality.mixin;

import com.brarira.doomsdayfunctionality.loot.LootBlocks;

import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1927.class)
abstract class ExplosionMixin {

    @Shadow
    @Final
    private class_1937 field_9187;

    // Filter the affected blocks on the server before the explosion applies them
    @Inject(method = "method_8350", at = @At("HEAD"))
    private void doomsday$filterBlocks(boolean spawnParticles, CallbackInfo ci) {
        // The double cast through Object lets the mixin reach the target's own methods, since this
        // class does not extend class_1927.
        class_1927 self = (class_1927) (Object) this;
        if (this.field_9187 instanceof class_3218 server && self.method_46667()) {
            LootBlocks.filterExplosion(server, self.method_8346());
        }
    }
}
