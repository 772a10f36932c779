// Stand-in for Minecraft 1.21.10's ParticleTypes (intermediary class_2398): the particles the mod sends.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_17430 = new class_2400("campfire_cosy_smoke");
    public static final class_2400 field_11237 = new class_2400("large_smoke");
    public static final class_2400 field_11204 = new class_2400("cloud");
    public static final class_2400 field_11236 = new class_2400("explosion");
    public static final class_2400 field_11205 = new class_2400("crit");
    public static final class_2400 field_11249 = new class_2400("witch");
}
