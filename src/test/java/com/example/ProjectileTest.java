/*
 * Follows projectiles through server ticks after a shot: how a flight ends by range, by the ground
 * or by lifetime, which living entity a bullet hits, that firearm projectiles get no watchers, and
 * what three enchantments change in damage, tags, sound, trail and hits.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1667;
import net.minecraft.class_1893;
import net.minecraft.class_2398;
import net.minecraft.class_2675;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

import org.junit.jupiter.api.Test;

class ProjectileTest extends Fixture {
    @Test
    void theRangeTheLifetimeAndTheGroundEndAFlightApart() {
        class_3222 musket = player(0, "musket", null, 1);
        use(musket, class_1268.field_5808);
        // The trail particle field_11237 first appears on the second tick after the shot.
        server.tick();
        assertEquals(0, particles(musket, class_2398.field_11237));
        server.tick();
        assertEquals(1, particles(musket, class_2398.field_11237));
        ticks(40);
        class_1667 bullet = arrows().get(0);
        assertTrue(bullet.removed);
        // After 42 ticks at 6 per tick the bullet is removed. It lies about 150 past 6.1, its
        // position after the first tick, within one step of 6. It ends with one field_11236
        // packet.
        assertEquals(150, bullet.pos.field_1350 - 6.1, 6);
        assertEquals(1, particles(musket, class_2398.field_11236));

        class_3222 pistol = player(0, "pistol", null, 1);
        use(pistol, class_1268.field_5808);
        ticks(40);
        class_1667 ball = arrows().get(1);
        assertTrue(ball.removed);
        // The pistol ball falls: it ends at height 0 before reaching z 50, with its own end
        // packet.
        assertEquals(0, ball.pos.field_1351, 1e-6);
        assertTrue(ball.pos.field_1350 < 50);
        assertEquals(1, particles(pistol, class_2398.field_11236));

        // A tagged arrow moving 0.5 per tick without gravity covers only 25.5 in 51 ticks. So the
        // lifetime removes it on tick 51 and not before, and it adds no field_11236 packet for the
        // pistol player.
        class_1667 slow = new class_1667(class_1299.field_6122, server.world);
        List.of("firearm_projectile", "weapon_musket").forEach(slow::method_5780);
        slow.pos = musket.pos.method_1031(0, 5, 0);
        slow.noGravity = true;
        slow.method_18800(0, 0, 0.5);
        server.world.method_8649(slow);
        ticks(50);
        assertFalse(slow.removed);
        server.tick();
        assertTrue(slow.removed);
        assertEquals(1, particles(pistol, class_2398.field_11236));
        assertEquals(2, server.world.sounds.stream().filter(sound -> sound.sound() == class_3417.field_14670).count());
    }

    @Test
    void aBulletHitsTheNearestLivingTargetButNoSpectatorDeadOrShooter() {
        class_3222 spectator = server.join(0, 0, 8);
        spectator.spectator = true;
        // A spectator at z 8 and a target with 0 health at z 9 stand in front of the live target
        // at z 10.
        target(9, 0);
        class_1309 target = target(10, 100);
        class_3222 shooter = player(0, "musket", null, 1);
        class_3222 second = player(0, "musket", null, 1);
        use(shooter, class_1268.field_5808);
        use(second, class_1268.field_5808);
        ticks(2);
        // Each bullet takes 21 from the live target. Neither bullet hurts the shooter standing at
        // the shared start point, nor the spectator.
        assertEquals(100 - 2 * 21, target.health);
        assertEquals(20, shooter.health);
        assertEquals(20, spectator.health);
    }

    @Test
    void firearmProjectilesAreTrackedByNoPlayer() {
        class_3222 player = player(0, "musket", null, 1);
        use(player, class_1268.field_5808);
        class_1667 plain = new class_1667(class_1299.field_6122, server.world);
        server.world.method_8649(plain);
        assertTrue(server.world.trackers.get(arrows().get(0)).watchers.isEmpty());
        assertEquals(List.of(player), server.world.trackers.get(plain).watchers);
    }

    @Test
    void powerPiercingAndFlameChangeTheProjectile() {
        class_3222 power = player(0, "musket", null, 1);
        enchant(power.method_6047(), class_1893.field_9103, 5);
        use(power, class_1268.field_5808);
        class_1667 arrow = arrows().get(0);
        // Level 5 of field_9103 adds 7.5 to the 20.25 before the division by 6, tags the bullet
        // with the level, and raises the shot volume by 1.0.
        assertEquals((20.25 + 7.5) / 6, arrow.damage, 1e-6);
        assertTrue(arrow.method_5752().contains("firearm_power_5"));
        assertEquals(0.4f + 1.0f, server.world.sounds.get(0).volume(), 1e-6);
        ticks(2);
        // This bullet's trail is field_11249 in place of field_11237, and its end packet carries a
        // count of 3.
        assertEquals(1, particles(power, class_2398.field_11249));
        assertEquals(0, particles(power, class_2398.field_11237));
        ticks(30);
        assertEquals(3, ((class_2675) power.field_13987.sent.stream().filter(p -> ((class_2675) p).particle == class_2398.field_11236).findFirst().orElseThrow()).count);

        class_1309 first = target(5, 100), second = target(8, 100), third = target(11, 100);
        class_3222 piercing = player(0, "musket", null, 1);
        enchant(piercing.method_6047(), class_1893.field_9132, 1);
        use(piercing, class_1268.field_5808);
        assertEquals(1, arrows().get(1).pierceLevel);
        ticks(2);
        // Level 1 of field_9132 lets the bullet hit the targets at z 5 and z 8 for 21 each and
        // stop before the one at z 11.
        assertEquals(List.of(79f, 79f, 100f), List.of(first.health, second.health, third.health));

        // Standing at x 5, this shooter's line along z passes the targets at x 0 without hitting
        // them. The bullet gets the musket_flame tag, fire ticks and a field_11204 trail.
        class_3222 flame = player(5, "musket", null, 1);
        enchant(flame.method_6047(), class_1893.field_9126, 1);
        use(flame, class_1268.field_5808);
        class_1667 burning = arrows().get(2);
        assertTrue(burning.method_5752().contains("musket_flame"));
        assertTrue(burning.fireTicks > 0);
        ticks(2);
        assertEquals(1, particles(flame, class_2398.field_11204));
    }
}
