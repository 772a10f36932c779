// Stand-in for Minecraft 1.21.10's CommandManager (intermediary class_2170): keeps each command it runs, and runs the
// one form of tp that the mod sends, "tp @s ~ ~ ~ ~ <pitch>", which needs permission level 2.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2170 {
    public record Run(String command, class_3222 player, boolean silent) {
    }

    public final List<Run> runs = new ArrayList<>();

    public void method_44252(class_2168 source, String command) {
        String run = command.startsWith("/") ? command.substring(1) : command;
        String[] words = run.split(" ");
        if (!words[0].equals("tp") || source.level < 2) return;
        runs.add(new Run(run, source.player, source.silent));
        source.player.pitch = Math.max(-90.0f, Math.min(Float.parseFloat(words[6]), 90.0f));
    }
}
