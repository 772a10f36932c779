/*
 * Checks what runs on each tick after a shot: the cooldown count-down and its ready sound, the
 * action bar that follows the cooldown, the recoil turned by tp commands, and the VisualReady
 * flags written when the selected slot changes.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.firearms.CooldownManager;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2170;
import net.minecraft.class_2868;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5250;

import org.junit.jupiter.api.Test;

class TickTest extends Fixture {
    /**
     * Stops on the first value at or below the target. With a count-down of one per tick, that is
     * exactly the target. The loop never ends if the cooldown stops falling.
     */
    void tickUntil(class_3222 player, int cooldown) {
        while (CooldownManager.getCooldown(player, "musket") > cooldown) server.tick();
    }

    @Test
    void theCooldownRunsOnlyInAHandThatMayFireAndEndsWithTheReadySound() {
        class_3222 player = player(0, "musket", null, 1);
        class_1799 spare = new class_1799(item("musket"));
        player.method_31548().setStack(5, spare);
        use(player, class_1268.field_5808);
        player.method_31548().selectedSlot = 3;
        // Five ticks with an empty slot selected, then five ticks with the fired musket also in
        // the off hand, leave the cooldown at 110. Neither case counts it down.
        ticks(5);
        player.method_31548().setStack(40, player.method_31548().method_5438(0));
        ticks(5);
        assertEquals(110, CooldownManager.getCooldown(player, "musket"));

        player.method_31548().selectedSlot = 0;
        // After 109 ticks back in the main hand, one tick is left and no ready sound has played.
        // The 110th tick reaches 0 and plays field_15131 at volume 0.5 and pitch 1.5.
        ticks(109);
        assertTrue(server.world.sounds.stream().noneMatch(sound -> sound.sound() == class_3417.field_15131));
        server.tick();
        assertEquals(0, CooldownManager.getCooldown(player, "musket"));
        var ready = server.world.sounds.get(server.world.sounds.size() - 1);
        assertSame(class_3417.field_15131, ready.sound());
        assertEquals(0.5f, ready.volume());
        assertEquals(1.5f, ready.pitch());
        assertEquals(true, storedReady(player.method_6047()));
        // The ready flag becomes true on the held musket and also on the spare in slot 5, which
        // was never held.
        assertEquals(true, storedReady(spare));
    }

    @Test
    void theActionBarShowsReadyOrTheCooldownBar() {
        class_3222 player = player(0, null, null, 1);
        server.tick();
        // With nothing in hand, no bar is shown. A musket with no cooldown shows READY, bold, in
        // field_1060.
        assertNull(player.actionBar);
        player.method_31548().setStack(0, new class_1799(item("musket")));
        server.tick();
        class_5250 bar = (class_5250) player.actionBar;
        assertEquals("READY", bar.getString());
        assertSame(class_124.field_1060, bar.style.color);
        assertTrue(bar.style.bold);

        use(player, class_1268.field_5808);
        // cooldown left, coloured characters, their colour
        Object[][] points = {{109, 0, class_124.field_1063}, {70, 3, class_124.field_1061}, {50, 5, class_124.field_1065},
                {30, 7, class_124.field_1054}, {10, 9, class_124.field_1060}};
        // The points fit (110 - left) * 10 / 110 rounded down: 109 gives 0, 70 gives 3, 50 gives
        // 5, 30 gives 7 and 10 gives 9. The dark field_1063 part always fills the bar out to 10
        // characters.
        for (Object[] point : points) {
            tickUntil(player, (int) point[0]);
            List<?> parts = ((class_5250) player.actionBar).siblings;
            class_5250 coloured = (class_5250) parts.get(0), dark = (class_5250) parts.get(1);
            assertEquals(point[1], coloured.content.length(), "at " + point[0]);
            assertEquals(10, coloured.content.length() + dark.content.length());
            assertSame(point[2], coloured.style.color, "at " + point[0]);
            assertSame(class_124.field_1063, dark.style.color);
        }
    }

    @Test
    void recoilTurnsTheViewByCommandsAndEndsWhenThePlayerLeaves() {
        class_3222 musket = player(0, "musket", null, 1);
        class_3222 pistol = player(0, "pistol", null, 1);
        use(musket, class_1268.field_5808);
        use(pistol, class_1268.field_5808);
        ticks(4);
        List<class_2170.Run> runs = server.method_3734().runs;
        // After four ticks, five tp commands have run, each silently as its shooter. The pitch has
        // moved to -0.6 for the musket and -0.3 for the pistol.
        assertEquals(5, runs.size());
        assertTrue(runs.contains(new class_2170.Run("tp @s ~ ~ ~ ~ -0.60", musket, true)));
        assertTrue(runs.contains(new class_2170.Run("tp @s ~ ~ ~ ~ -0.30", pistol, true)));
        assertEquals(-0.6f, musket.method_36455());
        assertEquals(-0.3f, pistol.method_36455());

        class_3222 leaving = player(0, "musket", null, 1);
        use(leaving, class_1268.field_5808);
        // The player is removed from the list before any tick. The count staying at 5 for three
        // ticks shows that no recoil command runs for that player.
        server.method_3760().method_14571().remove(leaving);
        ticks(3);
        assertEquals(5, runs.size());
    }

    @Test
    void aSlotChangeRewritesTheReadyFlagOfTheFirearmsInHand() {
        class_3222 player = player(0, "musket", null, 1);
        class_1799 second = new class_1799(item("musket"));
        player.method_31548().setStack(3, second);
        use(player, class_1268.field_5808);
        // Selecting slot 3 through field_13987 writes false on the musket now in hand, because the
        // musket cooldown is still running.
        player.field_13987.method_12056(new class_2868(3));
        assertEquals(false, storedReady(second));

        class_3222 other = player(0, null, "pistol", 1);
        class_1799 unflagged = new class_1799(item("musket"));
        other.method_31548().setStack(4, unflagged);
        other.field_13987.method_12056(new class_2868(4));
        // With no cooldown, selecting slot 4 writes true on the new main-hand musket and on the
        // off-hand pistol.
        assertEquals(true, storedReady(unflagged));
        assertEquals(true, storedReady(other.method_6079()));
    }
}
