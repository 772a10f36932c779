/*
 * Reads an enchantment's level on a stack by resolving its key in the world's dynamic registry;
 * the two helpers test particular keys for a level above zero.
 */
package com.example.firearms;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_2378;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public class EnchantmentResolver {
    public static int getEnchantmentLevel(class_1799 stack, class_3218 world, class_5321<class_1887> enchKey) {
        class_9304 enchants = stack.method_58694(class_9334.field_49633);
        if (enchants == null) return 0;
        
        class_2378<class_1887> registry = world.method_30349().method_30530(class_7924.field_41265);
        // Gives 0 when this world's registry has no entry for the key or the stack lacks that
        // enchantment.
        return registry.method_10223(enchKey.method_29177()).map(entry -> enchants.method_57536(entry)).orElse(0);
    }

    public static boolean hasInfinity(class_1799 stack, class_3218 world) {
        return getEnchantmentLevel(stack, world, class_1893.field_9125) > 0;
    }

    public static boolean hasFlame(class_1799 stack, class_3218 world) {
        return getEnchantmentLevel(stack, world, class_1893.field_9126) > 0;
    }
}
