// Stand-in for Minecraft 1.21.10's Style (intermediary class_2583): colour and bold.
package net.minecraft;

public final class class_2583 {
    public static final class_2583 EMPTY = new class_2583(null, false);
    public final class_124 color;
    public final boolean bold;

    private class_2583(class_124 color, boolean bold) {
        this.color = color;
        this.bold = bold;
    }

    public class_2583 method_10977(class_124 color) {
        return new class_2583(color, bold);
    }

    public class_2583 method_10982(Boolean bold) {
        // Null fails unboxing here; vanilla stores it as unset.
        return new class_2583(color, bold);
    }
}
