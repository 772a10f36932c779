// Stand-in for Minecraft 1.21.10's ArrowEntity (intermediary class_1667).
package net.minecraft;

public class class_1667 extends class_1665 {
    public class_1667(class_1299<? extends class_1667> type, class_1937 world) {
        super(type, world);
        width = height = 0.5f;
    }
}
