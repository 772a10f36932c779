// Stand-in for Minecraft 1.21.10's World (intermediary class_1937): its entities and the sounds played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class class_1937 {
    public record Sound(class_3414 sound, class_243 pos, float volume, float pitch) {
    }

    public final List<class_1297> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    /** This is a server world. */
    public boolean method_8608() {
        return false;
    }

    public void method_43128(class_1297 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound, new class_243(x, y, z), volume, pitch));
    }

    public List<class_1297> otherEntities(class_1297 except, class_238 box, Predicate<class_1297> predicate) {
        return entities.stream().filter(e -> e != except && e.method_5829().intersects(box) && predicate.test(e)).toList();
    }
}
