// Stand-in for Minecraft 1.21.10's ServerCommandSource (intermediary class_2168): who runs a command, and whether silently.
package net.minecraft;

public class class_2168 {
    public final class_3222 player;
    public final boolean silent;

    class_2168(class_3222 player, boolean silent) {
        this.player = player;
        this.silent = silent;
    }

    public class_2168 method_9217() {
        return new class_2168(player, true);
    }
}
