// Stand-in for Minecraft 1.21.10's Entity (intermediary class_1297): position, motion, box, tags and flags.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public abstract class class_1297 {
    private final class_1937 world;
    private final UUID uuid = UUID.randomUUID();
    private final Set<String> tags = new HashSet<>();
    public class_243 pos = class_243.field_1353;
    public class_243 velocity = class_243.field_1353;
    public float yaw, pitch;
    public float width = 0.6f, height = 1.8f;
    public boolean removed, noGravity, invisible;
    public int fireTicks;
    public int field_6008;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.world = world;
    }

    public class_1937 method_73183() {
        return world;
    }

    public Set<String> method_5752() {
        return tags;
    }

    /**
     * Vanilla refuses a new tag and returns false once 1024 are held; this stub has no cap.
     */
    public boolean method_5780(String tag) {
        return tags.add(tag);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public class_238 method_5829() {
        double x = method_23317(), y = method_23318(), z = method_23321();
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public boolean method_7325() {
        return false;
    }

    public boolean method_5805() {
        return !removed;
    }

    public boolean method_5863() {
        return false;
    }

    public boolean method_31481() {
        return removed;
    }

    public void method_31472() {
        removed = true;
    }

    /**
     * Empty here; vanilla's tick runs baseTick, which among other things counts fire ticks down.
     */
    public void method_5773() {
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_243 method_33571() {
        return pos.method_1031(0, height * 0.9, 0);
    }

    public void method_33574(class_243 pos) {
        this.pos = pos;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public class_243 method_5720() {
        return class_243.method_1030(pitch, yaw);
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void method_5639(float seconds) {
        fireTicks = Math.max(fireTicks, (int) Math.floor(seconds * 20));
    }

    public void method_5648(boolean invisible) {
        this.invisible = invisible;
    }

    public UUID method_5667() {
        return uuid;
    }

    /** Damage from a projectile; a plain entity takes none. */
    public boolean hurt(float amount) {
        return false;
    }
}
