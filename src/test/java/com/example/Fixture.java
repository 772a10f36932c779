/*
 * Holds the server and the shared steps for the test classes that extend it. By default JUnit
 * creates a new instance for each test method, so each test gets its own server. Arrows, sounds
 * and sent packets build up within a test, which is why tests index arrows in firing order.
 */
package com.example;

import host.Server;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1667;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_243;
import net.minecraft.class_2400;
import net.minecraft.class_2675;
import net.minecraft.class_2886;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

/** A fresh stand-in server per test, started as the README's start does, and the steps the tests share. */
abstract class Fixture {
    final Server server;

    /**
     * Server's constructor declares Exception. Wrapping it lets the field be final and keeps the
     * cause when start-up fails.
     */
    Fixture() {
        try {
            server = new Server();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static class_1792 item(String path) {
        // An unregistered path throws from orElseThrow instead of giving null.
        return class_7923.field_41178.method_10223(class_2960.method_60655("muskets-and-flintlocks", path)).orElseThrow().comp_349();
    }

    /** A player at x, 0, 0 looking along +z, with the main and off-hand items and this much of each ammo. */
    class_3222 player(double x, String main, String off, int ammo) {
        class_3222 player = server.join(x, 0, 0);
        // Slot 0 gets the main item and slot 40 the off-hand item; each is skipped when null.
        // Slots 1 and 2 always get the two ammo kinds, with count ammo, including 0.
        if (main != null) player.method_31548().setStack(0, new class_1799(item(main)));
        if (off != null) player.method_31548().setStack(40, new class_1799(item(off)));
        player.method_31548().setStack(1, new class_1799(class_1802.field_8675, ammo));
        player.method_31548().setStack(2, new class_1799(class_1802.field_8054, ammo));
        return player;
    }

    static void use(class_3222 player, class_1268 hand) {
        // Passes a class_2886 for the hand straight to the player's field_13987, so the whole use
        // runs inside this call, with no tick between.
        player.field_13987.method_12065(new class_2886(hand));
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) server.tick();
    }

    /** Every arrow that entered the world, removed or not. */
    List<class_1667> arrows() {
        return server.world.trackers.keySet().stream().filter(e -> e instanceof class_1667).map(e -> (class_1667) e).toList();
    }

    class_1309 target(double z, float health) {
        class_1309 target = new class_1309(null, server.world) {
        };
        target.pos = new class_243(0, 0, z);
        target.health = health;
        server.world.method_8649(target);
        return target;
    }

    void enchant(class_1799 stack, class_5321<class_1887> key, int level) {
        // The entry is looked up by the key's id in the world's field_41265 registry and throws if
        // it is absent. The component map holds only this one entry.
        var entry = server.world.method_30349().method_30530(class_7924.field_41265).method_10223(key.method_29177()).orElseThrow();
        stack.method_57379(class_9334.field_49633, new class_9304(Map.of(entry, level)));
    }

    static long particles(class_3222 player, class_2400 type) {
        // Casts every packet sent to the player to class_2675 and counts the packets with this
        // particle. A packet's own count field is not added.
        return player.field_13987.sent.stream().filter(p -> ((class_2675) p).particle == type).count();
    }

    /** The stored VisualReady flag, or null when none is stored. */
    static Boolean storedReady(class_1799 stack) {
        class_9279 data = stack.method_58694(class_9334.field_49628);
        // Gives null when the stack has no field_49628 data or no VisualReady key, so tests can
        // tell false apart from never written.
        return data == null ? null : data.method_57461().method_10577("VisualReady").orElse(null);
    }
}
