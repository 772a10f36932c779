// Stand-in for Minecraft 1.21.10's DataComponentTypes (intermediary class_9334): the components the mod uses.
package net.minecraft;

public class class_9334 {
    public static final class_9331<class_9279> field_49628 = type();
    public static final class_9331<class_9304> field_49633 = type();
    public static final class_9331<class_9280> field_49637 = type();
    public static final class_9331<class_9278> field_49649 = type();
    public static final class_9331<class_2960> field_54199 = type();

    private static <T> class_9331<T> type() {
        return new class_9331<>() {
        };
    }
}
