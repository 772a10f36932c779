// Stand-in for Minecraft 1.21.10's UpdateSelectedSlotC2SPacket (intermediary class_2868).
package net.minecraft;

public class class_2868 implements class_2596 {
    public final int slot;

    public class_2868(int slot) {
        this.slot = slot;
    }
}
