/*
 * Sets up the mod when the loader calls onInitialize. It registers five plain part items, fills
 * the weapon registry with its defaults, builds and registers the musket and pistol as FirearmItem
 * instances, and hooks a handler that runs at the end of every server tick. The part items are
 * built when the class loads. The two firearms are built only inside onInitialize, after
 * WeaponRegistry.registerDefaults, so MUSKET_ITEM and PISTOL_ITEM stay null until then. Each tick
 * the handler rotates the two held-UUID sets, then steps weapon cooldowns and the view-recoil
 * animation.
 */
package com.example;

import com.example.firearms.CooldownManager;
import com.example.firearms.EffectsManager;
import com.example.firearms.FirearmItem;
import com.example.firearms.WeaponRegistry;
import com.example.firearms.Weapons;

import eu.pb4.polymer.core.api.item.SimplePolymerItem;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MusketsAndFlintlocksMod implements ModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("muskets-and-flintlocks");
    /**
     * UUIDs gathered during the current server tick; the end-of-tick handler moves them into
     * LAST_TICK_HELD and empties this set.
     */
    public static final Set<UUID> THIS_TICK_HELD = new HashSet<>();
    public static final Set<UUID> LAST_TICK_HELD = new HashSet<>();

    /**
     * Each part is a SimplePolymerItem. Its settings key carries the same id it is registered
     * under in onInitialize, and the second argument is the vanilla item that clients are shown in
     * its place.
     */
    public static final class_1792 BARREL = new SimplePolymerItem(
            new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("muskets-and-flintlocks", "barrel"))),
            class_1802.field_22021
    );
    public static final class_1792 LOCK_PLATE = new SimplePolymerItem(
            new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("muskets-and-flintlocks", "lock_plate"))),
            class_1802.field_8145
    );
    public static final class_1792 STOCK = new SimplePolymerItem(
            new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("muskets-and-flintlocks", "stock"))),
            class_1802.field_8118
    );
    public static final class_1792 SHORT_BARREL = new SimplePolymerItem(
            new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("muskets-and-flintlocks", "short_barrel"))),
            class_1802.field_22021
    );
    public static final class_1792 HANDLE = new SimplePolymerItem(
            new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("muskets-and-flintlocks", "handle"))),
            class_1802.field_8320
    );

    public static FirearmItem MUSKET_ITEM;
    public static FirearmItem PISTOL_ITEM;

    /**
     * True for any FirearmItem, the pistol as well as the musket.
     */
    public static boolean isFirearmItem(class_1799 stack) {
        // True for every custom firearm
        return stack.method_7909() instanceof FirearmItem;
    }

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Exampleton's Muskets & Flintlocks Mod");

        // Each part goes into class_7923.field_41178 under the "muskets-and-flintlocks" id that
        // its settings key already uses.
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("muskets-and-flintlocks", "barrel"), BARREL);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("muskets-and-flintlocks", "lock_plate"), LOCK_PLATE);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("muskets-and-flintlocks", "stock"), STOCK);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("muskets-and-flintlocks", "short_barrel"), SHORT_BARREL);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("muskets-and-flintlocks", "handle"), HANDLE);

        WeaponRegistry.registerDefaults();

        // The two firearms get identical settings apart from their id, and differ only in the
        // WeaponDefinition from Weapons, which is read after registerDefaults has run.
        MUSKET_ITEM = new FirearmItem(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("muskets-and-flintlocks", "musket"))).method_7889(1).method_61649(14), Weapons.MUSKET);
        PISTOL_ITEM = new FirearmItem(new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("muskets-and-flintlocks", "pistol"))).method_7889(1).method_61649(14), Weapons.PISTOL);

        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("muskets-and-flintlocks", "musket"), MUSKET_ITEM);
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("muskets-and-flintlocks", "pistol"), PISTOL_ITEM);

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Clearing before addAll means LAST_TICK_HELD ends up holding exactly the UUIDs added
            // during the tick that just ended, with nothing from earlier ticks, and THIS_TICK_HELD
            // starts the next tick empty.
            LAST_TICK_HELD.clear();
            LAST_TICK_HELD.addAll(THIS_TICK_HELD);
            THIS_TICK_HELD.clear();
            
            // Both managers step once per server tick, so their tick counts (fireRateTicks,
            // recoilTicks) are measured in server ticks.
            CooldownManager.tick(server);
            EffectsManager.tickRecoil(server);
        });
    }
}
