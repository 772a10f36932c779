/*
 * Static map from weapon id to definition; ArrowEntityMixin resolves a projectile's weapon_ tag
 * through get, which returns null for an unknown id. Registering an existing id replaces the
 * earlier entry.
 */
package com.example.firearms;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class WeaponRegistry {
    private static final Map<String, WeaponDefinition> WEAPONS = new HashMap<>();

    public static void register(WeaponDefinition def) {
        WEAPONS.put(def.id(), def);
    }

    public static WeaponDefinition get(String id) {
        return WEAPONS.get(id);
    }

    public static Collection<WeaponDefinition> all() {
        return WEAPONS.values();
    }

    public static void registerDefaults() {
        register(Weapons.MUSKET);
        register(Weapons.PISTOL);
    }
}
