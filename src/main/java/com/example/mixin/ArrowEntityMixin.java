/*
 * Gives arrows tagged firearm_projectile their own behaviour. It adds a wider entity ray-cast that
 * replaces the vanilla hit search whenever it finds something, and resets the target's hurt timers
 * before each hit is handled. A per-tick pass enforces lifetime and range, draws trails and
 * removes slow projectiles with impact effects. The tags written by ProjectileManager are the only
 * link: the tick handler parses them once into per-arrow fields and looks the weapon up in
 * WeaponRegistry.
 */
package com.example.mixin;

import com.example.firearms.EffectsManager;
import com.example.firearms.WeaponDefinition;
import com.example.firearms.WeaponRegistry;

import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1675;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1665.class)
public abstract class ArrowEntityMixin {

    // 1. Intercept hit detection directly in the ray-casting method of the projectile, bypassing vanilla's inclusion filter
    @Inject(
            method = "method_7434(Lnet/minecraft/class_243;Lnet/minecraft/class_243;)Lnet/minecraft/class_3966;",
            at = @At("HEAD"),
            cancellable = true
    )
    private void firearmCollisionDetection(class_243 currentPos, class_243 nextPos, CallbackInfoReturnable<class_3966> cir) {
        // Only class_1667 instances that carry the firearm tag are affected; every other arrow
        // runs the vanilla method untouched.
        if (!((Object) this instanceof class_1667 self)) {
            return;
        }
        if (!self.method_5752().contains("firearm_projectile")) {
            return;
        }

        // Entity ray-cast with our own filtering predicate
        class_243 vel = self.method_18798();
        // The search box is the bounding box stretched along the velocity and grown by 1.5 on each
        // side. The filter skips other firearm projectiles and keeps only entities where
        // method_5805 and method_5863 are true and method_7325 is false.
        class_3966 hitResult = class_1675.method_18077(
                self.method_73183(),
                self,
                currentPos,
                nextPos,
                self.method_5829().method_18804(vel).method_1014(1.5),
                (entity) -> !entity.method_7325() && entity.method_5805() && entity.method_5863() && !entity.method_5752().contains("firearm_projectile")
        );

        // Setting a return value on this cancellable HEAD injection ends the method with this hit;
        // when nothing is found, the vanilla search still runs.
        if (hitResult != null) {
            cir.setReturnValue(hitResult);
        }
    }

    // 2. Bypass the hurt cooldown by resetting the entity's hurt timer before processing
    @Inject(
            method = "method_7454(Lnet/minecraft/class_3966;)V",
            at = @At("HEAD")
    )
    private void bypassHurtCooldownForFirearmProjectile(class_3966 hitResult, CallbackInfo ci) {
        if (!((Object) this instanceof class_1667 self)) {
            return;
        }
        if (!self.method_5752().contains("firearm_projectile")) {
            return;
        }

        // Only class_1309 targets have these timers; any other hit entity passes through
        // unchanged.
        if (hitResult.method_17782() instanceof class_1309 target) {
            target.field_6235 = 0;
            target.field_6008 = 0;
        }
    }

    /**
     * Per-arrow state added by this mixin. It starts empty and is filled from the tags on the
     * first tick, because ProjectileManager adds the tags after constructing the arrow.
     */
    @Unique private boolean firearmInitialized = false;
    @Unique private boolean isFirearmProjectile = false;
    @Unique private boolean isFlame = false;
    @Unique private WeaponDefinition firearmDef = null;
    /**
     * Recorded at the end of the first tick, so range is measured from that position rather than
     * from the point ProjectileManager spawned the arrow at.
     */
    @Unique private class_243 firearmSpawnPos = null;
    @Unique private int firearmLifetime = 0;
    /**
     * Parsed from the firearm_power_ tag; stays 0 when the tag is absent or not a number.
     */
    @Unique private int firearmPower = 0;

    @Inject(method = "method_5773()V", at = @At("TAIL"))
    private void tickFirearmProjectile(CallbackInfo ci) {
        if (!((Object) this instanceof class_1667 self)) {
            return;
        }

        // Runs on the first tick of each class_1667 instance, client or server; arrows without the
        // firearm tag then leave at the next check on every tick.
        if (!firearmInitialized) {
            firearmInitialized = true;
            isFirearmProjectile = self.method_5752().contains("firearm_projectile");
            isFlame = self.method_5752().contains("musket_flame");
            
            if (isFirearmProjectile) {
                firearmSpawnPos = new class_243(self.method_23317(), self.method_23318(), self.method_23321());
                for (String tag : self.method_5752()) {
                    if (tag.startsWith("weapon_")) {
                        // substring(7) drops "weapon_", so "weapon_musket" gives "musket"; an
                        // unregistered id leaves firearmDef null.
                        firearmDef = WeaponRegistry.get(tag.substring(7));
                    } else if (tag.startsWith("firearm_power_")) {
                        try {
                            // substring(14) drops "firearm_power_", so "firearm_power_3" gives 3.
                            firearmPower = Integer.parseInt(tag.substring(14));
                        } catch (NumberFormatException ignored) {}
                    }
                }
            }
        }

        if (!isFirearmProjectile) return;
        if (self.method_31481() || self.method_73183().method_8608()) return; // Skip if removed or on client

        class_3218 world = (class_3218) self.method_73183();
        WeaponDefinition def = firearmDef;
        // Without a definition, the arrow skips the lifetime, range, trail and slow-speed
        // handling.
        if (def == null) return;

        // Checked before the increment. With projectileLifetime 50, the counter reaches 50 on the
        // 50th server tick and the arrow is removed on the 51st, with no impact effects.
        if (firearmLifetime >= def.projectileLifetime()) {
            self.method_31472(); // Decay after the weapon's projectile lifetime
            return;
        }

        firearmLifetime++;

        // Check distance range limit
        if (firearmSpawnPos != null) {
            double dx = self.method_23317() - firearmSpawnPos.field_1352;
            double dy = self.method_23318() - firearmSpawnPos.field_1351;
            double dz = self.method_23321() - firearmSpawnPos.field_1350;
            // Comparing squared distances avoids a square root; the musket's 150.0 range is
            // compared against 22500.
            if (dx * dx + dy * dy + dz * dz >= (double) def.maxRange() * def.maxRange()) {
                EffectsManager.playImpactEffects(world, new class_243(self.method_23317(), self.method_23318(), self.method_23321()), def, firearmPower);
                self.method_31472();
                return;
            }
        }

        // Trail particles every 2 ticks
        if (firearmLifetime % 2 == 0) {
            // The counter is already incremented, so trails appear at counts 2, 4, 6 and so on.
            // Power level 5 replaces the weapon's trail with the field_11249 particle but keeps
            // the flame trail; every other power level uses the weapon's own trails.
            if (firearmPower == 5) {
                // Power V: squid ink trail
                EffectsManager.spawnForcedParticles(world, class_2398.field_11249, self.method_23317(), self.method_23318(), self.method_23321(), 4, 0.05, 0.05, 0.05, 0.01);
                if (isFlame) {
                    if (def.particles().trailFlame() != null) {
                        EffectsManager.spawnForcedParticles(world, def.particles().trailFlame(), self.method_23317(), self.method_23318(), self.method_23321(), 2, 0.04, 0.04, 0.04, 0.01);
                    }
                }
            } else if (isFlame) {
                if (def.particles().trailFlame() != null) {
                    EffectsManager.spawnForcedParticles(world, def.particles().trailFlame(), self.method_23317(), self.method_23318(), self.method_23321(), 2, 0.04, 0.04, 0.04, 0.01);
                }
            } else {
                if (def.particles().trail() != null) {
                    EffectsManager.spawnForcedParticles(world, def.particles().trail(), self.method_23317(), self.method_23318(), self.method_23321(), 2, 0.06, 0.06, 0.06, 0.01);
                }
            }
        }

        // Decay check (if collided or faded to weak speed)
        if (self.method_18798().method_1027() < 0.05) {
            // The arrow is removed with impact effects once method_1027 of its velocity falls
            // below 0.05.
            EffectsManager.playImpactEffects(world, new class_243(self.method_23317(), self.method_23318(), self.method_23321()), def, firearmPower);
            self.method_31472();
        }
    }
}
