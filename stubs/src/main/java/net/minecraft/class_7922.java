// Stand-in for Minecraft 1.21.10's DefaultedRegistry (intermediary class_7922).
package net.minecraft;

public interface class_7922<T> extends class_2378<T> {
}
