package com.example.firearms;

import com.example.mixin.ProjectileEntityAccessor;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class ProjectileManager {

    /**
     * Spawned projectiles are recognised only by their tags. Every mixin check and the tick-time
     * lookup of the weapon and power read them back, so all tags must be added before method_8649.
     */
    public static void spawnProjectile(class_3222 shooter, WeaponDefinition def, class_1799 weaponStack, class_3218 world, class_243 lookDir, class_1268 hand) {
        class_1667 arrow = new class_1667(class_1299.field_6122, world); // EntityType.ARROW

        // Spawn in world slightly forward of the player's eye level
        class_243 offset = class_243.field_1353;
        if (def.dualWieldable()) {
            // Offset slightly to right or left if dual wielding
            class_243 rightDir = class_243.method_1030(0.0f, shooter.method_36454() + 90.0f).method_1029();
            if (hand == class_1268.field_5808) { // Main hand
                // Only dual-wieldable weapons get a sideways spawn point, and the sign of 0.45
                // keeps the two hands' shots apart.
                offset = rightDir.method_1021(0.45);
            } else { // Off hand
                offset = rightDir.method_1021(-0.45);
            }
        }

        arrow.method_33574(shooter.method_33571().method_1019(lookDir.method_1021(0.1)).method_1019(offset));
        arrow.method_7432(shooter);
        arrow.method_5875(!def.gravity()); // Disable gravity if gravity is false
        arrow.method_5780("firearm_projectile");
        arrow.method_5780("musket_bullet");
        // The text after "weapon_" must be a registered id. Otherwise the tick logic finds no
        // definition and skips lifetime, range and trail handling.
        arrow.method_5780("weapon_" + def.id());

        // Handle Power Enchantment
        int power = EnchantmentResolver.getEnchantmentLevel(weaponStack, world, class_1893.field_9103); // Power
        if (power > 0) {
            // Parsed back from the text after "firearm_power_", so Power 3 gives
            // "firearm_power_3".
            arrow.method_5780("firearm_power_" + power);
        }

        // Direction and velocity
        class_243 motion = lookDir.method_1021(def.projectileSpeed());
        arrow.method_18800(motion.field_1352, motion.field_1351, motion.field_1350);

        // Projectile damage scaling
        double baseDamage = def.damage();
        if (power > 0) {
            baseDamage += 1.5 * power; // Power bonus
        }
        // Arrow damage scales with speed, so divide it out to land the intended damage
        double speed = motion.method_1033();
        // With a unit look vector and musket stats, Power 2 gives 20.25 + 3.0 = 23.25, and
        // dividing by speed 6.0 sets 3.875. The speed check keeps a projectileSpeed of 0 from
        // dividing by zero.
        arrow.method_7438(speed > 0 ? baseDamage / speed : baseDamage);

        // Piercing Enchantment
        int pierce = EnchantmentResolver.getEnchantmentLevel(weaponStack, world, class_1893.field_9132);
        if (pierce > 0) {
            ((ProjectileEntityAccessor) arrow).invokeSetPierceLevel((byte) pierce);
        }

        // Flame Enchantment
        if (EnchantmentResolver.hasFlame(weaponStack, world)) {
            arrow.method_5780("musket_flame");
            arrow.method_5639(100.0f);
        }

        arrow.method_5648(true);
        arrow.field_7572 = class_1665.class_1666.field_7592; // PickupPermission.DISALLOWED

        // Spawn the entity
        world.method_8649(arrow);

    }
}
