// Stand-in for Minecraft 1.21.10's ParticleEffect (intermediary class_2394).
package net.minecraft;

public interface class_2394 {
}
