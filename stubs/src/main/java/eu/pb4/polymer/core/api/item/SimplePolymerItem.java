// Stand-in for Polymer's SimplePolymerItem: an item that clients are shown as the vanilla item it was given.
package eu.pb4.polymer.core.api.item;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import xyz.nucleoid.packettweaker.PacketContext;

public class SimplePolymerItem extends class_1792 implements PolymerItem {
    private final class_1792 polymerItem;

    public SimplePolymerItem(class_1792.class_1793 settings, class_1792 polymerItem) {
        super(settings);
        this.polymerItem = polymerItem;
    }

    @Override
    public class_1792 getPolymerItem(class_1799 stack, PacketContext context) {
        return polymerItem;
    }

    @Override
    public class_2960 getPolymerItemModel(class_1799 stack, PacketContext context) {
        return null;
    }
}
