/*
 * Checks what a client is sent in place of firearm stacks. shown passes a stack through Polymer's
 * client conversion for one viewer. assertShown then compares the item that is sent, its
 * one-element float list, its model id in the musket namespace and the first stored projectile,
 * which must be absent when the stack is not shown loaded.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import eu.pb4.polymer.core.api.item.PolymerItem;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

import xyz.nucleoid.packettweaker.PacketContext;

class ClientViewTest extends Fixture {
    static class_1799 shown(class_1799 stack, class_3222 viewer) {
        return PolymerItem.toClientStack(stack, PacketContext.create(viewer));
    }

    static void assertShown(class_1799 shown, class_1792 item, float modelData, String model, boolean loaded) {
        assertSame(item, shown.method_7909());
        assertEquals(List.of(modelData), shown.method_58694(class_9334.field_49637).floats());
        assertSame(class_2960.method_60655("musket", model), shown.method_58694(class_9334.field_54199));
        if (loaded) {
            assertSame(class_1802.field_8107, shown.method_58694(class_9334.field_49649).projectiles.get(0).method_7909());
        } else {
            assertNull(shown.method_58694(class_9334.field_49649));
        }
    }

    @Test
    void firearmsShowLoadedWhenReadyAndNotHeldBack() {
        class_3222 pistols = player(0, "pistol", "pistol", 1);
        // With two ready pistols, the main-hand pistol is shown loaded, with float 501 and the
        // pistol_charged model.
        assertShown(shown(pistols.method_6047(), pistols), class_1802.field_8399, 501, "pistol_charged", true);

        class_3222 musket = player(0, "musket", "pistol", 1);
        assertShown(shown(musket.method_6047(), musket), class_1802.field_8399, 500, "musket_charged", true);
        // Next to a musket, the off-hand pistol keeps float 501 and the pistol_charged model, but
        // it is sent a different item with no projectile.
        assertShown(shown(musket.method_6079(), musket), class_1802.field_23254, 501, "pistol_charged", false);
        use(musket, class_1268.field_5808);
        // After the musket fires, its model loses the _charged suffix and its projectile, while
        // the float stays at 500.
        assertShown(shown(musket.method_6047(), musket), class_1802.field_23254, 500, "musket", false);

        // An item that is not a firearm still goes through the conversion and comes out as
        // field_22021.
        assertSame(class_1802.field_22021, shown(new class_1799(item("barrel")), musket).method_7909());
    }
}
