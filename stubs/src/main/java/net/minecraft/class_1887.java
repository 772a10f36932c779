// Stand-in for Minecraft 1.21.10's Enchantment (intermediary class_1887): an entry of the world's enchantment registry.
package net.minecraft;

public record class_1887() {
}
