// Stand-in for Minecraft 1.21.10's EntityType (intermediary class_1299).
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1667> field_6122 = new class_1299<>();
}
