// Stand-in for Minecraft 1.21.10's SoundEvents (intermediary class_3417): the sounds the mod plays.
package net.minecraft;

public class class_3417 {
    /**
     * These wrap unregistered sound events, unlike Minecraft's registered entries.
     */
    public static final class_6880.class_6883<class_3414> field_15152 = new class_6880.class_6883<>(of("entity.generic.explode"));
    public static final class_6880.class_6883<class_3414> field_15015 = new class_6880.class_6883<>(of("ui.button.click"));
    public static final class_3414 field_15131 = of("block.iron_trapdoor.close");
    public static final class_3414 field_14670 = of("entity.zombie.attack_iron_door");

    private static class_3414 of(String path) {
        return new class_3414(class_2960.method_60655("minecraft", path));
    }
}
