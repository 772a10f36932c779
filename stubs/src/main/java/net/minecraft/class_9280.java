// Stand-in for Minecraft 1.21.10's CustomModelDataComponent (intermediary class_9280).
package net.minecraft;

import java.util.List;

public record class_9280(List<Float> floats, List<Boolean> flags, List<String> strings, List<Integer> colors) {
}
