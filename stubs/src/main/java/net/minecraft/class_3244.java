// Stand-in for Minecraft 1.21.10's ServerPlayNetworkHandler (intermediary class_3244); a mixin target.
package net.minecraft;

public class class_3244 extends class_8609 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    /** Vanilla uses the held item here; none of the mod's items has a use of its own. */
    public void method_12065(class_2886 packet) {
    }

    public void method_12056(class_2868 packet) {
        if (packet.slot >= 0 && packet.slot < 9) field_14140.method_31548().selectedSlot = packet.slot;
    }
}
