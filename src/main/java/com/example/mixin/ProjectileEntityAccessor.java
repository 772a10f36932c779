/*
 * Exposes class_1665's method_7451 to ProjectileManager, which passes the Piercing level narrowed
 * to a byte.
 */
package com.example.mixin;

import net.minecraft.class_1665;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1665.class)
public interface ProjectileEntityAccessor {
    @Invoker("method_7451")
    void invokeSetPierceLevel(byte pierceLevel);
}
