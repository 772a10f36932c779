// Stand-in for Minecraft 1.21.10's MinecraftServer: its player manager and command manager.
package net.minecraft.server;

import net.minecraft.class_2170;
import net.minecraft.class_3324;

public abstract class MinecraftServer {
    private final class_3324 playerManager = new class_3324() {
    };
    private final class_2170 commandManager = new class_2170();

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 method_3734() {
        return commandManager;
    }
}
