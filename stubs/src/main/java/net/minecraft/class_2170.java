// Stand-in for Minecraft 1.21.10's CommandManager (intermediary class_2170): keeps each command it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2170 {
    public record Run(String command, class_3222 player, boolean silent) {
    }

    public final List<Run> runs = new ArrayList<>();

    public void method_44252(class_2168 source, String command) {
        runs.add(new Run(command.startsWith("/") ? command.substring(1) : command, source.player, source.silent));
    }
}
