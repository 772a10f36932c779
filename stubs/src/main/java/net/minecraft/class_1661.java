// Stand-in for Minecraft 1.21.10's PlayerInventory (intermediary class_1661): 43 slots, 40 the off hand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public static final int OFF_HAND = 40;
    private final class_1799[] stacks = new class_1799[43];
    public int selectedSlot;

    public class_1661() {
        Arrays.fill(stacks, class_1799.EMPTY);
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void setStack(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    public int method_18861(class_1792 item) {
        return Arrays.stream(stacks).filter(stack -> stack.method_7909() == item).mapToInt(class_1799::getCount).sum();
    }
}
