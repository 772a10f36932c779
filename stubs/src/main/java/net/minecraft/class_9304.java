// Stand-in for Minecraft 1.21.10's ItemEnchantmentsComponent (intermediary class_9304).
package net.minecraft;

import java.util.Map;

public class class_9304 {
    private final Map<class_6880<class_1887>, Integer> levels;

    public class_9304(Map<class_6880<class_1887>, Integer> levels) {
        this.levels = levels;
    }

    public int method_57536(class_6880<class_1887> enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }
}
