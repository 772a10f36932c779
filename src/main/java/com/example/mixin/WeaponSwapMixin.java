/*
 * After the server handles a class_2868 packet, recomputes the visual-ready flag for the firearm
 * in each hand and writes it back to that stack.
 */
package com.example.mixin;

import com.example.firearms.FirearmItem;

import net.minecraft.class_1799;
import net.minecraft.class_2868;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class WeaponSwapMixin {

    @Shadow
    public class_3222 field_14140; // player reference

    @Inject(method = "method_12056(Lnet/minecraft/class_2868;)V", at = @At("RETURN"))
    private void onSlotUpdate(class_2868 packet, CallbackInfo ci) {
        // Guards against a handler with no player assigned.
        if (this.field_14140 == null) return;

        // 1. Mainhand Check & Instant Reset
        class_1799 stack = this.field_14140.method_6047();
        if (stack.method_7909() instanceof FirearmItem) {
            // The value comes from getVisualReady, which takes the player as well as the stack. It
            // is stored with setVisualReady, the same setter FirearmLogic uses to mark a stack not
            // ready after a shot. Stacks that are not firearms are left unchanged.
            boolean isReady = FirearmItem.getVisualReady(stack, this.field_14140);
            FirearmItem.setVisualReady(stack, isReady);
        }

        // 2. Offhand Check & Instant Reset
        class_1799 offStack = this.field_14140.method_6079();
        if (offStack.method_7909() instanceof FirearmItem) {
            boolean isReadyOff = FirearmItem.getVisualReady(offStack, this.field_14140);
            FirearmItem.setVisualReady(offStack, isReadyOff);
        }
    }
}
