/*
 * Fires a firearm after the server handles a use packet for a hand holding a FirearmItem. It fires
 * only when the player's uuid is absent from LAST_TICK_HELD, and it adds the uuid to
 * THIS_TICK_HELD.
 */
package com.example.mixin;

import com.example.MusketsAndFlintlocksMod;
import com.example.firearms.FirearmItem;
import com.example.firearms.FirearmLogic;

import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2886;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class PlayerInteractMixin {

    @Shadow public class_3222 field_14140; // ServerPlayerEntity player

    @Inject(
            method = "method_12065(Lnet/minecraft/class_2886;)V",
            at = @At("RETURN")
    )
    private void firearmRightClickDetect(class_2886 packet, CallbackInfo ci) {
        // The packet's hand both picks the stack and is passed to tryFire, so an off-hand packet
        // fires only the off hand. A main-hand packet fires both hands when allowed.
        class_1799 stack = this.field_14140.method_5998(packet.method_12551());
        if (stack.method_7909() instanceof FirearmItem) {
            // The uuid is recorded even when no shot is tried, for example during a cooldown; a
            // packet whose stack is not a firearm changes neither set.
            UUID uuid = this.field_14140.method_5667();
            // Only fire if it's a NEW click (not already held in our tracker)
            if (!MusketsAndFlintlocksMod.LAST_TICK_HELD.contains(uuid)) {
                FirearmLogic.tryFire(this.field_14140, packet.method_12551());
            }
            // Mark that the player IS actively sending the use packet this tick
            MusketsAndFlintlocksMod.THIS_TICK_HELD.add(uuid);
        }
    }
}
