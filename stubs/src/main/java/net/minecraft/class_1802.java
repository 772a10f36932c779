// Stand-in for Minecraft 1.21.10's Items (intermediary class_1802): the items the mod names, registered as vanilla does.
package net.minecraft;

public class class_1802 {
    public static final class_1792 AIR = register("air");
    public static final class_1792 field_22021 = register("netherite_scrap");
    public static final class_1792 field_8145 = register("flint");
    public static final class_1792 field_8118 = register("oak_planks");
    public static final class_1792 field_8320 = register("oak_slab");
    public static final class_1792 field_8675 = register("iron_nugget");
    public static final class_1792 field_8054 = register("gunpowder");
    public static final class_1792 field_8107 = register("arrow");
    public static final class_1792 field_23254 = register("warped_fungus_on_a_stick");
    /**
     * A plain item with default settings here; vanilla's crossbow is its own item type stacking to
     * one.
     */
    public static final class_1792 field_8399 = register("crossbow");

    private static class_1792 register(String path) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        class_1792.class_1793 settings = new class_1792.class_1793().method_63686(class_5321.method_29179(class_7924.field_41197, id));
        return class_2378.method_10230(class_7923.field_41178, id, new class_1792(settings));
    }
}
