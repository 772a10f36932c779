/*
 * Turns a player's use of a firearm into shots. tryFire picks which hands fire, based on the hand
 * that was used. fireHand runs the steps for one hand: definition lookup, cooldown check, ammo
 * check and consumption, projectile spawn, effects and recoil. tryFire then records a single
 * cooldown and clears the visual-ready flag on the affected stacks. State between shots lives in
 * CooldownManager, which is given the player and a weapon id, and in the flag FirearmItem stores
 * on each stack.
 */
package com.example.firearms;

import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class FirearmLogic {

    /**
     * A main-hand use fires the main hand, then the off hand in the same call if DualWieldHandler
     * allows it. An off-hand use fires only the off hand. Example: pistols in both hands and a
     * main-hand use, so both fire and setCooldown is called once with "pistol" and 70 ticks.
     */
    public static void tryFire(class_3222 player, class_1268 hand) {
        // Filled by the first hand that actually fires; it stays null when neither hand fires,
        // which skips the cooldown and flag updates.
        String weaponId = null;
        int cooldownToSet = 0;

        if (hand == class_1268.field_5808) {
            // Main hand click fires main hand
            if (fireHand(player, class_1268.field_5808)) {
                WeaponDefinition def = DualWieldHandler.getWeaponDef(player.method_5998(class_1268.field_5808));
                if (def != null) {
                    weaponId = def.id();
                    cooldownToSet = def.fireRateTicks();
                }
            }

            // Simultaneously fires off-hand if applicable
            if (DualWieldHandler.canFireHand(player, class_1268.field_5810)) {
                if (fireHand(player, class_1268.field_5810)) {
                    WeaponDefinition def = DualWieldHandler.getWeaponDef(player.method_5998(class_1268.field_5810));
                    if (def != null) {
                        // The main hand's values win when both hands fire, so only one cooldown is
                        // set per call; if only the off hand fired, its id and ticks are used
                        // instead.
                        if (weaponId == null) {
                            weaponId = def.id();
                            cooldownToSet = def.fireRateTicks();
                        }
                    }
                }
            }

            // A fireRateTicks of zero or less skips both the cooldown and the flag update, even
            // though a shot was made.
            if (weaponId != null && cooldownToSet > 0) {
                CooldownManager.setCooldown(player, weaponId, cooldownToSet);

                // Flag main and off hand as not ready while the cooldown runs
                class_1799 main = player.method_6047();
                class_1799 off = player.method_6079();
                FirearmItem.setVisualReady(main, false);
                FirearmItem.setVisualReady(off, false);
            }
        } else if (hand == class_1268.field_5810) {
            // Off-hand click fires ONLY the off-hand weapon (independent)
            if (DualWieldHandler.canFireHand(player, class_1268.field_5810)) {
                if (fireHand(player, class_1268.field_5810)) {
                    WeaponDefinition def = DualWieldHandler.getWeaponDef(player.method_5998(class_1268.field_5810));
                    if (def != null) {
                        // Only this weapon's cooldown is started, and only the off-hand stack
                        // loses its ready flag.
                        CooldownManager.setCooldown(player, def.id(), def.fireRateTicks());

                        class_1799 off = player.method_6079();
                        FirearmItem.setVisualReady(off, false);
                    }
                }
            }
        }
    }

    /**
     * Returns true only when a projectile was spawned. It returns false for a stack with no
     * definition, an active cooldown or missing ammo, and only the missing-ammo case plays the
     * empty click.
     */
    private static boolean fireHand(class_3222 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        WeaponDefinition def = DualWieldHandler.getWeaponDef(stack);
        if (def == null) return false;

        class_3218 world = player.method_51469();

        // Cooldown is checked before ammo, so using the weapon during a cooldown plays nothing and
        // consumes nothing.
        if (CooldownManager.isOnCooldown(player, def.id())) {
            return false; // Cooldown active
        }

        boolean creative = player.method_68878();
        boolean infinity = EnchantmentResolver.hasInfinity(stack, world);

        // Check ammo
        boolean hasBullet = creative || infinity || hasItem(player, def.ammo().bullet());
        // Creative mode or Infinity on the weapon counts as having both items; otherwise each item
        // needs a total above zero in the inventory.
        boolean hasPropellant = creative || infinity || hasItem(player, def.ammo().propellant());

        if (!hasBullet || !hasPropellant) {
            EffectsManager.playEmptyClick(player, def, world);
            return false; // Insufficient ammo
        }

        // Consume ammo if not creative and infinity is NOT active
        if (!creative && !infinity) {
            // Exactly one bullet item and one propellant item are taken per shot.
            consumeItem(player, def.ammo().bullet());
            consumeItem(player, def.ammo().propellant());
        }

        // Execute Spawn
        class_243 lookDir = player.method_5720();
        // The same look vector aims the projectile and is passed to the fire effects.
        ProjectileManager.spawnProjectile(player, def, stack, world, lookDir, hand);

        // Visual & Sound effects
        int power = EnchantmentResolver.getEnchantmentLevel(stack, world, class_1893.field_9103); // Power level
        // Power is read here only for the fire effects; ProjectileManager reads it separately for
        // damage and tagging.
        EffectsManager.playFireEffects(player, def, world, lookDir, power);

        // Start Recoil Animation loop
        EffectsManager.startRecoil(player, def);

        return true;
    }

    private static boolean hasItem(class_3222 player, class_1792 item) {
        return player.method_31548().method_18861(item) > 0;
    }

    /**
     * Removes one item from the first matching slot in inventory index order; if no slot matches,
     * nothing happens.
     */
    private static void consumeItem(class_3222 player, class_1792 item) {
        class_1661 inv = player.method_31548();
        for (int i = 0; i < inv.method_5439(); i++) {
            class_1799 slotStack = inv.method_5438(i);
            if (slotStack.method_31574(item)) {
                slotStack.method_7934(1);
                return;
            }
        }
    }
}
