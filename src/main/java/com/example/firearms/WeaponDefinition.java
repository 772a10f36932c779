/*
 * Holds the data for one weapon: firing stats, flight limits, ammo, sounds, particles, charged and
 * uncharged model ids and crafting parts, all read by the firing, projectile and effects code.
 */
package com.example.firearms;

import net.minecraft.class_1792;
import net.minecraft.class_2394;
import net.minecraft.class_2960;
import net.minecraft.class_3414;

/**
 * fireRateTicks becomes the cooldown after a shot, and damage is divided by launch speed before
 * being set on the arrow. projectileLifetime counts server ticks, and maxRange is a straight-line
 * distance from the arrow's first-tick position.
 */
public record WeaponDefinition(
        String id,
        int fireRateTicks,
        float damage,
        float projectileSpeed,
        int recoilTicks,
        float recoilPerTick,
        boolean dualWieldable,
        boolean gravity,
        int projectileLifetime,
        float maxRange,
        AmmoRequirement ammo,
        SoundSet sounds,
        ParticleSet particles,
        class_2960 chargedModel,
        class_2960 unchargedModel,
        class_1792[] craftingComponents
) {
    public record AmmoRequirement(class_1792 bullet, class_1792 propellant) {
    }

    public record SoundSet(
            class_3414 fire,
            float fireVolume,
            float firePitch,
            class_3414 empty,
            float emptyVolume,
            float emptyPitch,
            class_3414 ready,
            float readyVolume,
            float readyPitch
    ) {
    }

    /**
     * The projectile tick code null-checks trail and trailFlame before spawning them.
     */
    public record ParticleSet(
            class_2394 muzzle,
            class_2394 trail,
            class_2394 trailFlame,
            class_2394 impact,
            class_2394 impactSmoke
    ) {
    }
}
