// Stand-in for Minecraft 1.21.10's DynamicRegistryManager (intermediary class_5455).
package net.minecraft;

public interface class_5455 {
    <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);
}
