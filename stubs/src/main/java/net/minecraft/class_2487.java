// Stand-in for Minecraft 1.21.10's NbtCompound (intermediary class_2487): the boolean entries the mod uses.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class class_2487 {
    final Map<String, Boolean> values = new HashMap<>();

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public Optional<Boolean> method_10577(String key) {
        return Optional.ofNullable(values.get(key));
    }
}
