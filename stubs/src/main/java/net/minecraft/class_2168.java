// Stand-in for Minecraft 1.21.10's ServerCommandSource (intermediary class_2168): who runs a command, whether silently, and at what permission level.
package net.minecraft;

public class class_2168 {
    public final class_3222 player;
    public final boolean silent;
    public final int level;

    class_2168(class_3222 player, boolean silent, int level) {
        this.player = player;
        this.silent = silent;
        this.level = level;
    }

    public class_2168 method_9217() {
        return new class_2168(player, true, level);
    }

    public class_2168 method_9206(int level) {
        return new class_2168(player, silent, level);
    }
}
