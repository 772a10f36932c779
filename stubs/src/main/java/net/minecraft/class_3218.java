// Stand-in for Minecraft 1.21.10's ServerWorld (intermediary class_3218): spawning with a tracker entry per
// entity, ticking, and the enchantment registry.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_3218 extends class_1937 {
    private final SimpleRegistry<class_1887> enchantments = new SimpleRegistry<>();
    public final Map<class_1297, class_3231> trackers = new LinkedHashMap<>();

    public class_3218() {
        class_1893.ALL.forEach(key -> enchantments.add(key.method_29177(), new class_1887()));
    }

    public class_5455 method_30349() {
        return new class_5455() {
            @Override
            @SuppressWarnings("unchecked")
            public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
                // Any other key gets the item registry, where Minecraft's registry manager throws
                // on a key it lacks.
                return (class_2378<E>) ((Object) key == class_7924.field_41265 ? enchantments : class_7923.field_41178);
            }
        };
    }

    public List<class_3222> method_18456() {
        return entities.stream().filter(e -> e instanceof class_3222).map(e -> (class_3222) e).toList();
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        class_3231 tracker = new class_3231(entity);
        trackers.put(entity, tracker);
        method_18456().forEach(tracker::method_18760);
        // Always true here; Minecraft can refuse a spawn.
        return true;
    }

    public void tick() {
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.removed) entity.method_5773();
        }
        entities.removeIf(entity -> entity.removed);
    }
}
