// The example: one player fires a musket on the stand-in server, and what the host saw is printed.
package host;

import net.minecraft.SimpleRegistry;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1665;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_243;
import net.minecraft.class_2675;
import net.minecraft.class_2886;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class Example {
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        System.out.println("item registry: " + ((SimpleRegistry<class_1792>) class_7923.field_41178).ids());
        class_3222 player = server.join(0, 0, 0);
        class_1661 inventory = player.method_31548();
        class_2960 musket = class_2960.method_60655("muskets-and-flintlocks", "musket");
        inventory.setStack(0, new class_1799(class_7923.field_41178.method_10223(musket).orElseThrow().comp_349()));
        inventory.setStack(1, new class_1799(class_1802.field_8675, 5));
        inventory.setStack(2, new class_1799(class_1802.field_8054, 5));
        class_1309 target = new class_1309(null, server.world) {
        };
        target.pos = new class_243(0, 0, 10);
        server.world.method_8649(target);

        player.field_13987.method_12065(new class_2886(class_1268.field_5808));
        long shots = server.world.entities.stream().filter(entity -> entity instanceof class_1665).count();
        for (int tick = 0; tick < 60 && server.world.entities.stream().anyMatch(entity -> entity instanceof class_1665); tick++) {
            server.tick();
        }

        System.out.println("shots fired: " + shots);
        System.out.println("ammo left: " + inventory.method_18861(class_1802.field_8675) + " iron nuggets, "
                + inventory.method_18861(class_1802.field_8054) + " gunpowder");
        System.out.println("target health: " + target.health);
        server.world.sounds.forEach(sound -> System.out.println("sound: " + sound.sound().id() + " volume " + sound.volume() + " pitch " + sound.pitch()));
        player.field_13987.sent.forEach(packet -> System.out.println("particles: " + ((class_2675) packet).particle + " x" + ((class_2675) packet).count + " at " + ((class_2675) packet).pos));
        System.out.println("action bar: " + player.actionBar.getString());
        server.method_3734().runs.forEach(run -> System.out.println("command: " + run.command() + (run.silent() ? " (silent)" : "")));
    }
}
