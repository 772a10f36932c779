// Stand-in for Minecraft 1.21.10's Packet (intermediary class_2596).
package net.minecraft;

public interface class_2596 {
}
