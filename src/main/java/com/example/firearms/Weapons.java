/*
 * Two built-in definitions, musket and pistol, which share ammo items, sound events and particle
 * types. They differ in rate, damage, speed, recoil, dual wielding, gravity and range.
 */
package com.example.firearms;

import com.example.MusketsAndFlintlocksMod;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3417;

public class Weapons {

    /**
     * Not dual-wieldable, so shots spawn with no side offset, and gravity false makes
     * ProjectileManager pass true to method_5875. Stored arrow damage is 20.25 / 6.0 = 3.375, or
     * (20.25 + 3.0) / 6.0 = 3.875 at Power level 2. The crafting array copies the mod's item
     * fields when Weapons is first initialised, so those fields must be set before this class is
     * touched.
     */
    public static final WeaponDefinition MUSKET = new WeaponDefinition(
            "musket",
            110, // 5.5s baseline
            20.25f,
            6.0f,
            3,
            -0.2f,
            false,
            false,
            50,
            150.0f,
            new WeaponDefinition.AmmoRequirement(class_1802.field_8675, class_1802.field_8054),
            new WeaponDefinition.SoundSet(
                    class_3417.field_15152.comp_349(), 0.4f, 1.5f,
                    class_3417.field_15015.comp_349(), 1.0f, 0.5f,
                    class_3417.field_15131, 0.5f, 1.5f
            ),
            new WeaponDefinition.ParticleSet(
                    class_2398.field_17430,
                    class_2398.field_11237,
                    class_2398.field_11204,
                    class_2398.field_11236,
                    class_2398.field_17430
            ),
            class_2960.method_60655("musket", "musket_charged"),
            class_2960.method_60655("musket", "musket"),
            new class_1792[]{ MusketsAndFlintlocksMod.BARREL, MusketsAndFlintlocksMod.LOCK_PLATE, MusketsAndFlintlocksMod.STOCK }
    );

    /**
     * Dual-wieldable, so ProjectileManager spawns shots 0.45 to one side depending on the hand.
     * Its 50.0 range is a third of the musket's. Stored damage is 15.75 / 4.5 = 3.5.
     */
    public static final WeaponDefinition PISTOL = new WeaponDefinition(
            "pistol",
            70, // 3.5s baseline
            15.75f,
            4.5f,
            2,
            -0.15f,
            true, // Dual wieldable
            true, // Has gravity
            50,
            50.0f,
            new WeaponDefinition.AmmoRequirement(class_1802.field_8675, class_1802.field_8054),
            new WeaponDefinition.SoundSet(
                    class_3417.field_15152.comp_349(), 0.3f, 1.8f,
                    class_3417.field_15015.comp_349(), 1.0f, 0.5f,
                    class_3417.field_15131, 0.5f, 1.5f
            ),
            new WeaponDefinition.ParticleSet(
                    class_2398.field_17430,
                    class_2398.field_11237,
                    class_2398.field_11204,
                    class_2398.field_11236,
                    class_2398.field_17430
            ),
            class_2960.method_60655("musket", "pistol_charged"),
            class_2960.method_60655("musket", "pistol"),
            new class_1792[]{ MusketsAndFlintlocksMod.SHORT_BARREL, MusketsAndFlintlocksMod.LOCK_PLATE, MusketsAndFlintlocksMod.HANDLE }
    );
}
