// Stand-in for Minecraft 1.21.10's Identifier (intermediary class_2960). Each id exists once, so == compares.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_2960 {
    private static final Map<String, class_2960> ALL = new HashMap<>();
    private final String id;

    private class_2960(String id) {
        this.id = id;
    }

    public static synchronized class_2960 method_60655(String namespace, String path) {
        return ALL.computeIfAbsent(namespace + ":" + path, class_2960::new);
    }

    @Override
    public String toString() {
        return id;
    }
}
