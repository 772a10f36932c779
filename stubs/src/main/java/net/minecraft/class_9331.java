// Stand-in for Minecraft 1.21.10's ComponentType (intermediary class_9331).
package net.minecraft;

public interface class_9331<T> {
}
