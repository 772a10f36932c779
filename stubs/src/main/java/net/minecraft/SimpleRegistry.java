// Stand-in for Minecraft's registry implementation: ids to entries, in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Vanilla also rejects adds once frozen, and duplicate values; this stub doesn't.
 */
public class SimpleRegistry<T> implements class_7922<T> {
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();

    void add(class_2960 id, T value) {
        if (entries.putIfAbsent(id, new class_6880.class_6883<>(value)) != null) {
            throw new IllegalStateException("Adding duplicate key " + id);
        }
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
        return Optional.ofNullable(entries.get(id));
    }

    public Set<class_2960> ids() {
        return entries.keySet();
    }
}
