/*
 * Works out from a player's two hand stacks which firearm may fire and which one counts as active,
 * using each definition's dualWieldable flag.
 */
package com.example.firearms;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

public class DualWieldHandler {
    public static WeaponDefinition getWeaponDef(class_1799 stack) {
        if (stack.method_7909() instanceof FirearmItem fi) {
            return fi.getDefinition();
        }
        return null;
    }

    /**
     * The field_5808 hand may fire any firearm. The other hand needs a dualWieldable weapon, and
     * if field_5808 also holds a firearm, that one must be dualWieldable too.
     */
    public static boolean canFireHand(class_3222 player, class_1268 hand) {
        WeaponDefinition def = getWeaponDef(player.method_5998(hand));
        if (def == null) return false;

        if (hand == class_1268.field_5808) return true;
        
        // Off-hand
        if (!def.dualWieldable()) return false;
        
        WeaponDefinition mainDef = getWeaponDef(player.method_5998(class_1268.field_5808));
        if (mainDef != null && !mainDef.dualWieldable()) return false;

        return true;
    }

    /**
     * The main-hand weapon wins whenever present; an off-hand one is active only if it is
     * dualWieldable.
     */
    public static WeaponDefinition getActiveWeapon(class_3222 player) {
        WeaponDefinition main = getWeaponDef(player.method_5998(class_1268.field_5808));
        if (main != null) return main;

        WeaponDefinition off = getWeaponDef(player.method_5998(class_1268.field_5810));
        if (off != null && off.dualWieldable()) return off;

        return null;
    }
}
