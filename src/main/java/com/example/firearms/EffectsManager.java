/*
 * Produces the server-side sounds and particles for firing, empty clicks and impacts, and animates
 * recoil by nudging the player's view pitch over several ticks. startRecoil stores a RecoilState
 * per player UUID, replacing any recoil still running. tickRecoil, called once per server tick,
 * applies one pitch step per player and drops states whose ticks run out or whose player is no
 * longer online.
 */
package com.example.firearms;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2675;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public class EffectsManager {
    private static final Map<UUID, RecoilState> RECOIL_STATES = new HashMap<>();

    public static void spawnForcedParticles(class_3218 world, class_2394 particle, double x, double y, double z, 
                                            int count, double dx, double dy, double dz, double speed) {
        // One packet is built and sent to every player the world lists, with no distance check in
        // this loop; the offsets and speed are narrowed to float for the packet.
        class_2675 packet = new class_2675(particle, true, true, x, y, z, (float)dx, (float)dy, (float)dz, (float)speed, count);
        for (class_3222 player : world.method_18456()) {
            player.field_13987.method_14364(packet);
        }
    }

    private static class RecoilState {
        int ticksLeft;
        final float pitchPerTick;
        RecoilState(int ticks, float pitchPerTick) {
            this.ticksLeft = ticks;
            this.pitchPerTick = pitchPerTick;
        }
    }

    public static void startRecoil(class_3222 player, WeaponDefinition def) {
        // A recoilTicks of 0 or less starts nothing and leaves any running recoil untouched.
        if (def.recoilTicks() > 0) {
            RECOIL_STATES.put(player.method_5667(), new RecoilState(def.recoilTicks(), def.recoilPerTick()));
        }
    }

    public static void tickRecoil(MinecraftServer server) {
        Iterator<Map.Entry<UUID, RecoilState>> iter = RECOIL_STATES.entrySet().iterator();
        while (iter.hasNext()) {
            var entry = iter.next();
            class_3222 player = server.method_3760().method_14602(entry.getKey());
            // Removal goes through the iterator so the HashMap walk does not fail with
            // ConcurrentModificationException.
            if (player == null) {
                iter.remove();
                continue;
            }

            RecoilState state = entry.getValue();
            
            // Example: pitch 10 with pitchPerTick -1.5 gives 8.5, and a result beyond ±90 is
            // clamped to the limit.
            float newPitch = player.method_36455() + state.pitchPerTick;
            newPitch = Math.max(-90.0f, Math.min(newPitch, 90.0f));
            
            // Teleport turns the view to the clamped pitch, one recoil step on
            String cmd = String.format(Locale.US, "tp @s ~ ~ ~ ~ %.2f", newPitch);
            // Locale.US keeps the decimal point a dot, so the command parses under any default
            // locale. With two decimals, -1.5 becomes "-1.50", and steps under 0.005 are lost.
            // @s resolves to the player running it, at level 2 so that tp runs for non-operators.
            server.method_3734().method_44252(player.method_64396().method_9217().method_9206(2), cmd);
            
            // With recoilTicks 3, the step is applied on three ticks before the state is removed.
            state.ticksLeft--;
            if (state.ticksLeft <= 0) {
                iter.remove();
            }
        }
    }

    public static void playFireEffects(class_3222 player, WeaponDefinition def, class_3218 world, class_243 lookDir, int power) {
        if (def.sounds().fire() != null) {
            float volume = def.sounds().fireVolume();
            // Example: a fireVolume of 1.0 at power 2 plays at 1.4; power 0 or below leaves the
            // base volume.
            if (power > 0) {
                // Scale volume up with power
                volume += (0.2f * power);
            }
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), def.sounds().fire(), class_3419.field_15248, volume, def.sounds().firePitch());
        }
        if (def.particles().muzzle() != null) {
            class_243 eyes = player.method_33571();
            // The muzzle point is 1.5 times lookDir ahead of the eyes and 0.2 lower, and both
            // particle bursts start there.
            class_243 muzzlePos = eyes.method_1019(lookDir.method_1021(1.5)).method_1031(0, -0.2, 0);
            
            // 1. Muzzle smoke from the weapon's own particle
            int smokeCount = 6;
            spawnForcedParticles(world, def.particles().muzzle(), muzzlePos.field_1352, muzzlePos.field_1351, muzzlePos.field_1350, smokeCount, 0.05, 0.05, 0.05, 0.01);
            
            // 2. Sparks
            int sparkCount = 4;
            spawnForcedParticles(world, class_2398.field_11205, muzzlePos.field_1352, muzzlePos.field_1351, muzzlePos.field_1350, sparkCount, 0.1, 0.1, 0.1, 0.1);
        }
    }

    public static void playEmptyClick(class_3222 player, WeaponDefinition def, class_3218 world) {
        if (def.sounds().empty() != null) {
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), def.sounds().empty(), class_3419.field_15248, def.sounds().emptyVolume(), def.sounds().emptyPitch());
        }
    }

    public static void playImpactEffects(class_3218 world, class_243 pos, WeaponDefinition def, int power) {
        // Scale particle count by power
        int impactCount = 1 + power / 2; // 1 for 1, 2 for 2, 2 for 3
        int smokeCount = 2 + power;
        
        if (def.particles().impact() != null) {
            spawnForcedParticles(world, def.particles().impact(), pos.field_1352, pos.field_1351, pos.field_1350, impactCount, 0, 0, 0, 0);
        }
        if (def.particles().impactSmoke() != null) {
            spawnForcedParticles(world, def.particles().impactSmoke(), pos.field_1352, pos.field_1351, pos.field_1350, smokeCount, 0.05, 0.05, 0.05, 0.01);
        }
        
        // Scale impact sound volume
        float volume = 0.75f + (power * 0.1f); // 0.85, 0.95, 1.05
        // The impact sound is the same for every weapon, class_3417.field_14670 at pitch 2; only
        // the particles come from the definition.
        world.method_43128(null, pos.field_1352, pos.field_1351, pos.field_1350, class_3417.field_14670, class_3419.field_15248, volume, 2f);
    }
}
