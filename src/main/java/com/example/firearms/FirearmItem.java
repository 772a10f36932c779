/*
 * Server-side firearm item that Polymer shows to clients as a vanilla item, switching vanilla
 * item, model and loaded projectile by whether the weapon looks ready. Readiness comes from the
 * live cooldown in CooldownManager, falling back to a "VisualReady" flag in the stack's custom
 * data. Whether the other hand holds it back comes from DualWieldHandler when the stack sits in a
 * hand, falling back to a stored "BlocksPose" flag. getPolymerItem and modifyBasePolymerItemStack
 * both combine these two answers.
 */
package com.example.firearms;

import eu.pb4.polymer.core.api.item.SimplePolymerItem;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_9278;
import net.minecraft.class_9279;
import net.minecraft.class_9280;
import net.minecraft.class_9334;

import xyz.nucleoid.packettweaker.PacketContext;

public class FirearmItem extends SimplePolymerItem {
    private final WeaponDefinition definition;

    public FirearmItem(class_1792.class_1793 settings, WeaponDefinition definition) {
        super(settings, class_1802.field_23254);
        this.definition = definition;
    }

    public WeaponDefinition getDefinition() {
        return definition;
    }

    public static void setVisualReady(class_1799 stack, boolean ready) {
        if (!(stack.method_7909() instanceof FirearmItem)) return;
        // A stack with no custom data starts from an empty component; the edited NBT is then
        // wrapped in a new component and written back.
        class_9279 nbtComp = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 nbt = nbtComp.method_57461();
        nbt.method_10556("VisualReady", ready);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    public static boolean getVisualReady(class_1799 stack, class_3222 player) {
        // A live cooldown overrides the stored flag. With no player, only the stored flag counts,
        // and ready is the default.
        if (player != null && stack.method_7909() instanceof FirearmItem weapon) {
            if (CooldownManager.isOnCooldown(player, weapon.getDefinition().id())) {
                return false;
            }
        }
        class_9279 nbtComp = stack.method_58694(class_9334.field_49628);
        if (nbtComp != null) {
            class_2487 nbt = nbtComp.method_57461();
            if (nbt.method_10545("VisualReady")) return nbt.method_10577("VisualReady").orElse(true);
        }
        return true;
    }

    public static boolean getEffectiveBlocksPose(class_1799 stack, class_3222 player) {
        if (player != null && stack.method_7909() instanceof FirearmItem) {
            // This is an identity comparison, so only the exact stack objects in the player's
            // hands get the live check; an equal copy elsewhere falls back to the stored flag.
            if (player.method_6047() == stack) {
                return !DualWieldHandler.canFireHand(player, class_1268.field_5808);
            } else if (player.method_6079() == stack) {
                return !DualWieldHandler.canFireHand(player, class_1268.field_5810);
            }
        }
        class_9279 nbtComp = stack.method_58694(class_9334.field_49628);
        if (nbtComp != null) {
            class_2487 nbt = nbtComp.method_57461();
            if (nbt.method_10545("BlocksPose")) return nbt.method_10577("BlocksPose").orElse(false);
        }
        return false;
    }

    @Override
    public class_1792 getPolymerItem(class_1799 itemStack, PacketContext context) {
        boolean isReady = getVisualReady(itemStack, context.getPlayer());
        boolean shouldBlockPose = getEffectiveBlocksPose(itemStack, context.getPlayer());
        
        // Ready look only when loaded and not held back by the other hand
        return (isReady && !shouldBlockPose) ? class_1802.field_8399 : class_1802.field_23254;
    }

    @Override
    public void modifyBasePolymerItemStack(class_1799 out, class_1799 stack, PacketContext context) {
        boolean isReady = getVisualReady(stack, context.getPlayer());
        
        // Differentiation via CustomModelDataComponent
        int cmd = this.definition.id().equals("musket") ? 500 : 501;
        // Custom model data is 500 for the "musket" id and 501 for any other id.
        out.method_57379(class_9334.field_49637, new class_9280(List.of((float) cmd), List.of(), List.of(), List.of()));

        out.method_57379(class_9334.field_54199, isReady ? definition.chargedModel() : definition.unchargedModel());
        
        boolean shouldBlockPose = getEffectiveBlocksPose(stack, context.getPlayer());

        // The projectile component is set or removed on every call, so the client copy follows the
        // current state either way.
        if (isReady && !shouldBlockPose) {
            // Loaded projectile for the ready look
            out.method_57379(class_9334.field_49649, class_9278.method_57439(new class_1799(class_1802.field_8107)));
        } else {
            // No projectile otherwise
            out.method_57381(class_9334.field_49649);
        }
    }
}
