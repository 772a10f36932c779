/*
 * Stops players from starting to track arrow entities tagged firearm_projectile, by cancelling
 * method_18760 at its head for those entities.
 */
package com.example.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1665;
import net.minecraft.class_3222;
import net.minecraft.class_3231;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3231.class)
public abstract class EntityTrackerEntryMixin {

    /**
     * Shadowed so the injected method can check the tracked entity's type and tags.
     */
    @Shadow @Final private class_1297 field_14049; // The entity being tracked

    @Inject(
            method = "method_18760(Lnet/minecraft/class_3222;)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void onStartTracking(class_3222 player, CallbackInfo ci) {
        // If this entry tracks a firearm projectile, don't start tracking it for the player
        if (this.field_14049 instanceof class_1665 && this.field_14049.method_5752().contains("firearm_projectile")) {
            // Cancelling at HEAD skips the whole method for this player. A class_1665 without the
            // tag, and every other entity type, is tracked as usual. The tag is read on each call,
            // so it must exist before the first attempt; ProjectileManager tags the arrow before
            // calling method_8649.
            ci.cancel();
        }
    }
}
