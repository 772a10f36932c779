// Stand-in for Polymer's PolymerItem, with the conversion Polymer makes before an item stack goes to a client.
package eu.pb4.polymer.core.api.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_9334;
import xyz.nucleoid.packettweaker.PacketContext;

public interface PolymerItem {
    class_1792 getPolymerItem(class_1799 stack, PacketContext context);

    class_2960 getPolymerItemModel(class_1799 stack, PacketContext context);

    default void modifyBasePolymerItemStack(class_1799 out, class_1799 stack, PacketContext context) {
    }

    /** The stack a client is sent in place of this one. */
    static class_1799 toClientStack(class_1799 stack, PacketContext context) {
        if (!(stack.method_7909() instanceof PolymerItem item)) return stack;
        class_1799 out = new class_1799(item.getPolymerItem(stack, context), stack.getCount());
        class_2960 model = item.getPolymerItemModel(stack, context);
        if (model != null) out.method_57379(class_9334.field_54199, model);
        item.modifyBasePolymerItemStack(out, stack, context);
        return out;
    }
}
