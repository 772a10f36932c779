/*
 * Fires through Fixture's use step and checks each visible effect of a shot: which stacks pay
 * ammo, the projectile's tags, owner, start point, speed and damage, the sounds and particles, the
 * cooldown and the stored ready flag. It also covers shots that are refused, how the two hands
 * combine, and firing without paying ammo.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.firearms.CooldownManager;
import com.example.firearms.WeaponRegistry;

import java.util.List;
import java.util.Set;

import net.minecraft.SimpleRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class FiringTest extends Fixture {
    @Test
    void theStartLoadsTheModThroughFabricModJson() {
        for (String path : List.of("barrel", "lock_plate", "stock", "short_barrel", "handle", "musket", "pistol")) {
            // Each of the seven paths must be registered under muskets-and-flintlocks. The path is
            // the failure message, so a missing id is named.
            assertTrue(((SimpleRegistry<class_1792>) class_7923.field_41178).ids().contains(class_2960.method_60655("muskets-and-flintlocks", path)), path);
        }
        assertEquals("musket", WeaponRegistry.get("musket").id());
        assertEquals("pistol", WeaponRegistry.get("pistol").id());
    }

    @Test
    void aMusketShotTakesAmmoAndSpawnsTheBulletWithEffectsAndCooldown() {
        class_3222 player = player(0, "musket", null, 1);
        // The extra stack of the slot-1 ammo kind in slot 3 shows that a shot takes one unit from
        // the lowest slot: slots 1 and 2 fall from 1 to 0 while slot 3 stays at 5.
        player.method_31548().setStack(3, new class_1799(net.minecraft.class_1802.field_8675, 5));
        class_3222 onlooker = server.join(20, 0, 0);
        use(player, class_1268.field_5808);

        assertEquals(0, player.method_31548().method_5438(1).getCount());
        assertEquals(0, player.method_31548().method_5438(2).getCount());
        assertEquals(5, player.method_31548().method_5438(3).getCount());
        class_1667 arrow = arrows().get(0);
        assertEquals(1, arrows().size());
        assertEquals(Set.of("firearm_projectile", "musket_bullet", "weapon_musket"), arrow.method_5752());
        assertSame(player, arrow.owner);
        // For a player at the origin facing +z, the bullet starts 1.62 up and 0.1 ahead, and it
        // moves 6 per tick.
        assertEquals(1.62, arrow.pos.field_1351, 1e-6);
        assertEquals(0.1, arrow.pos.field_1350, 1e-6);
        assertEquals(6.0, arrow.velocity.field_1350, 1e-6);
        // The stored damage is divided by the speed 6, so speed times damage is 20.25.
        // ProjectileTest sees each hit cost 21, which is 20.25 rounded up.
        assertEquals(20.25 / 6, arrow.damage, 1e-6);
        assertTrue(arrow.noGravity);
        assertSame(class_1665.class_1666.field_7592, arrow.field_7572);
        var sound = server.world.sounds.get(0);
        assertSame(class_3417.field_15152.comp_349(), sound.sound());
        assertEquals(0.4f, sound.volume());
        assertEquals(1.5f, sound.pitch());
        // The shooter and a second player 20 blocks away each get exactly one packet of each shot
        // particle.
        for (class_3222 viewer : List.of(player, onlooker)) {
            assertEquals(1, particles(viewer, class_2398.field_17430));
            assertEquals(1, particles(viewer, class_2398.field_11205));
        }
        // The musket cooldown starts at 110 ticks, and the stack's VisualReady flag is written
        // false.
        assertEquals(110, CooldownManager.getCooldown(player, "musket"));
        assertEquals(false, storedReady(player.method_6047()));
    }

    @Test
    void aShotIsRefusedWithoutEitherAmmoOrDuringTheCooldown() {
        // missing 1 empties slot 1 and missing 2 empties slot 2. Each time, slot 3 - missing keeps
        // its 3 units. The refusal sound is the only sound played, so it is at index missing - 1
        // in the shared list.
        for (int missing = 1; missing <= 2; missing++) {
            class_3222 player = player(0, "musket", null, 3);
            player.method_31548().setStack(missing, class_1799.EMPTY);
            use(player, class_1268.field_5808);
            assertEquals(3, player.method_31548().method_5438(3 - missing).getCount());
            assertSame(class_3417.field_15015.comp_349(), server.world.sounds.get(missing - 1).sound());
        }
        assertTrue(arrows().isEmpty());

        class_3222 player = player(0, "musket", null, 3);
        use(player, class_1268.field_5808);
        // The second use comes two ticks into the 110-tick cooldown and is refused, so there is
        // one arrow and slot 1 has paid only once, going from 3 to 2.
        ticks(2);
        use(player, class_1268.field_5808);
        assertEquals(1, arrows().size());
        assertEquals(2, player.method_31548().method_5438(1).getCount());
    }

    @Test
    void holdingTheButtonFiresOnlyOncePerPress() {
        class_3222 player = player(0, "musket", null, 5);
        // Using every tick for 120 ticks, which is longer than the cooldown, still fires only
        // once. The tick at the end with no use counts as a release, and the next use fires.
        for (int tick = 0; tick < 120; tick++) {
            use(player, class_1268.field_5808);
            server.tick();
        }
        assertEquals(1, arrows().size());
        server.tick();
        use(player, class_1268.field_5808);
        assertEquals(2, arrows().size());
    }

    @Test
    void dualPistolsFireTogetherFromTheMainHandAndAloneFromTheOffHand() {
        class_3222 both = player(0, "pistol", "pistol", 5);
        use(both, class_1268.field_5808);
        // Rounded to hundredths, the two balls start at x -0.45 and +0.45. One cooldown of 70 and
        // two units of ammo (5 to 3) cover both shots.
        assertEquals(Set.of(-0.45, 0.45), Set.of(Math.round(arrows().get(0).pos.field_1352 * 100) / 100.0, Math.round(arrows().get(1).pos.field_1352 * 100) / 100.0));
        assertEquals(70, CooldownManager.getCooldown(both, "pistol"));
        assertEquals(3, both.method_31548().method_5438(1).getCount());

        class_3222 offHand = player(0, "pistol", "pistol", 5);
        // Using the off hand alone fires one ball, from the +0.45 side.
        use(offHand, class_1268.field_5810);
        assertEquals(3, arrows().size());
        assertEquals(0.45, arrows().get(2).pos.field_1352, 1e-6);

        class_3222 musket = player(0, "musket", "pistol", 5);
        use(musket, class_1268.field_5808);
        // The arrow count goes from 3 to 4 on the musket shot only. The off-hand pistol does not
        // fire, and no pistol cooldown starts.
        use(musket, class_1268.field_5810);
        assertEquals(4, arrows().size());
        assertFalse(CooldownManager.isOnCooldown(musket, "pistol"));
    }

    @Test
    void creativeOrInfinityFiresWithoutTakingAmmo() {
        // Creative mode fires with 0 ammo. Enchantment field_9125 at level 1 fires while the
        // single unit in slot 1 stays.
        class_3222 creative = player(0, "musket", null, 0);
        creative.creative = true;
        use(creative, class_1268.field_5808);
        class_3222 infinity = player(0, "musket", null, 1);
        enchant(infinity.method_6047(), class_1893.field_9125, 1);
        use(infinity, class_1268.field_5808);
        assertEquals(2, arrows().size());
        assertEquals(1, infinity.method_31548().method_5438(1).getCount());
    }
}
