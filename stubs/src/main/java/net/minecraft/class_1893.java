// Stand-in for Minecraft 1.21.10's Enchantments (intermediary class_1893): the keys the mod reads.
package net.minecraft;

import java.util.List;

public class class_1893 {
    /**
     * Only four keys here, while Minecraft's Enchantments has a key for every vanilla enchantment.
     */
    public static final class_5321<class_1887> field_9103 = key("power");
    public static final class_5321<class_1887> field_9125 = key("infinity");
    public static final class_5321<class_1887> field_9126 = key("flame");
    public static final class_5321<class_1887> field_9132 = key("piercing");
    static final List<class_5321<class_1887>> ALL = List.of(field_9103, field_9125, field_9126, field_9132);

    private static class_5321<class_1887> key(String path) {
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("minecraft", path));
    }
}
