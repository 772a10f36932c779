// Stand-in for Minecraft 1.21.10's PlayerInteractItemC2SPacket (intermediary class_2886).
package net.minecraft;

public class class_2886 implements class_2596 {
    private final class_1268 hand;

    public class_2886(class_1268 hand) {
        this.hand = hand;
    }

    public class_1268 method_12551() {
        return hand;
    }
}
