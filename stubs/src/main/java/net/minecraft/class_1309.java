// Stand-in for Minecraft 1.21.10's LivingEntity (intermediary class_1309): health, hurt timers and hands.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public float health = 20;
    public int field_6235;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : method_6079();
    }

    public class_1799 method_6047() {
        return class_1799.EMPTY;
    }

    public class_1799 method_6079() {
        return class_1799.EMPTY;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    @Override
    public boolean method_5863() {
        return !removed;
    }

    /** As vanilla: no hit while timeUntilRegen is above 10, and 20 ticks of it after one. */
    @Override
    public boolean hurt(float amount) {
        if (field_6008 > 10 || !method_5805()) return false;
        health -= amount;
        field_6008 = 20;
        field_6235 = 10;
        return true;
    }
}
