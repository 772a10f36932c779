// Stand-in for Minecraft 1.21.10's EntityTrackerEntry (intermediary class_3231); a mixin target.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3231 {
    private final class_1297 field_14049;
    public final List<class_3222> watchers = new ArrayList<>();

    public class_3231(class_1297 entity) {
        this.field_14049 = entity;
    }

    public void method_18760(class_3222 player) {
        watchers.add(player);
    }
}
