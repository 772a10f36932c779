/*
 * Tracks, per player and weapon id, how many server ticks remain before the weapon can fire again,
 * and drives the action-bar charge display. tick counts each stored value down by one per tick,
 * but only while the player holds that weapon in a hand allowed to fire it. On reaching zero it
 * plays the weapon's ready sound and flags matching inventory stacks as visually ready through
 * FirearmItem. tick also redraws the bar for the weapon DualWieldHandler reports as active.
 */
package com.example.firearms;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public class CooldownManager {
    /**
     * Maps player UUID to weapon id to remaining ticks. A missing player or weapon reads as 0, and
     * an entry stays stored at 0 once reached.
     */
    private static final Map<UUID, Map<String, Integer>> COOLDOWNS = new HashMap<>();
    private static final Set<UUID> SHOWING_BAR = new HashSet<>();

    public static void setCooldown(class_3222 player, String weaponId, int ticks) {
        // Overwrites any count already stored for this weapon, so a new cooldown restarts the
        // count rather than adding to it.
        COOLDOWNS.computeIfAbsent(player.method_5667(), k -> new HashMap<>()).put(weaponId, ticks);
    }

    public static int getCooldown(class_3222 player, String weaponId) {
        return COOLDOWNS.getOrDefault(player.method_5667(), Map.of()).getOrDefault(weaponId, 0);
    }

    public static boolean isOnCooldown(class_3222 player, String weaponId) {
        return getCooldown(player, weaponId) > 0;
    }

    /**
     * The main-hand check comes first and needs nothing more. A match only in the field_5810 hand
     * counts when canFireHand allows that hand, so a cooldown pauses while the weapon is stowed or
     * held back by the other hand.
     */
    private static boolean isHoldingValid(class_3222 player, String weaponId) {
        WeaponDefinition mainDef = DualWieldHandler.getWeaponDef(player.method_5998(class_1268.field_5808));
        if (mainDef != null && mainDef.id().equals(weaponId)) return true;

        WeaponDefinition offDef = DualWieldHandler.getWeaponDef(player.method_5998(class_1268.field_5810));
        if (offDef != null && offDef.id().equals(weaponId)) {
            return DualWieldHandler.canFireHand(player, class_1268.field_5810);
        }
        return false;
    }

    public static void tick(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            Map<String, Integer> playerCooldowns = COOLDOWNS.get(player.method_5667());
            if (playerCooldowns != null) {
                // setValue on an entry makes no structural change to the map, so counts can be
                // edited while iterating.
                for (var entry : playerCooldowns.entrySet()) {
                    int currentTicks = entry.getValue();
                    if (currentTicks > 0) {
                        // Skipping freezes the count instead of resetting it; it resumes once the
                        // weapon is back in a valid hand.
                        if (!isHoldingValid(player, entry.getKey())) continue;
                        int newTicks = currentTicks - 1;
                        entry.setValue(newTicks);

                        // True only on the tick the count goes from 1 to 0, so the sound and the
                        // inventory pass happen once per cooldown.
                        if (newTicks == 0) {
                            WeaponDefinition def = WeaponRegistry.get(entry.getKey());
                            if (def != null && def.sounds().ready() != null) {
                                player.method_51469().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                                        def.sounds().ready(), class_3419.field_15248, def.sounds().readyVolume(), def.sounds().readyPitch());
                            }

                            // Update inventory items to be ready
                            for (int i = 0; i < player.method_31548().method_5439(); i++) {
                                class_1799 invStack = player.method_31548().method_5438(i);
                                WeaponDefinition stackDef = DualWieldHandler.getWeaponDef(invStack);
                                // Every copy of this weapon in the inventory is flagged, not just
                                // the held one.
                                if (stackDef != null && stackDef.id().equals(entry.getKey())) {
                                    FirearmItem.setVisualReady(invStack, true);
                                }
                            }
                        }
                    }
                }
            }

            // Action Bar Update
            WeaponDefinition activeDef = DualWieldHandler.getActiveWeapon(player);
            // Sent every tick while a firearm is active; once none is, one empty message clears
            // the action bar.
            if (activeDef != null) {
                updateActionBar(player, activeDef);
                SHOWING_BAR.add(player.method_5667());
            } else if (SHOWING_BAR.remove(player.method_5667())) {
                player.method_7353(class_2561.method_43473(), true);
            }
        }
    }

    private static void updateActionBar(class_3222 player, WeaponDefinition weapon) {
        int cd = getCooldown(player, weapon.id());
        if (cd == 0) {
            player.method_7353(class_2561.method_43470("READY").method_27694(s -> s.method_10977(class_124.field_1060).method_10982(true)), true);
        } else {
            int max = weapon.fireRateTicks();
            // Example: with fireRateTicks 40 and cd 13, 13/40*10 = 3.25 rounds up to 4. That picks
            // field_1054, colours 6 blocks and leaves 4 dark; as cd falls, the coloured part grows
            // toward the full bar.
            int progress = (int) Math.ceil((double) cd / max * 10.0);
            
            class_124 color = class_124.field_1063;
            if (progress >= 9) color = class_124.field_1063;
            else if (progress >= 7) color = class_124.field_1061;
            else if (progress >= 5) color = class_124.field_1065;
            else if (progress >= 3) color = class_124.field_1054;
            else if (progress >= 1) color = class_124.field_1060;

            String bars = "██████████";
            // Stays within 0 to 10, as substring needs, only while cd is no more than
            // fireRateTicks.
            int coloredCount = 10 - progress;
            
            class_124 finalColor = color;
            class_2561 coloredPart = class_2561.method_43470(bars.substring(0, coloredCount)).method_27694(s -> s.method_10977(finalColor).method_10982(true));
            class_2561 darkPart = class_2561.method_43470(bars.substring(coloredCount)).method_27694(s -> s.method_10977(class_124.field_1063).method_10982(true));
            
            player.method_7353(class_2561.method_43473().method_10852(coloredPart).method_10852(darkPart), true);
        }
    }
}
