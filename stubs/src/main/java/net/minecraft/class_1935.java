// Stand-in for Minecraft 1.21.10's ItemConvertible (intermediary class_1935).
package net.minecraft;

public interface class_1935 {
}
