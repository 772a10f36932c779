// Stand-in for Minecraft 1.21.10's ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);
    public boolean creative, spectator;
    public class_2561 actionBar;
    /** The operator level; 0 for a player who is no operator. */
    public int permissionLevel;

    public class_3222(class_3218 world) {
        super(world);
    }

    public class_3218 method_51469() {
        return (class_3218) method_73183();
    }

    public boolean method_68878() {
        return creative;
    }

    @Override
    public boolean method_7325() {
        return spectator;
    }

    public class_2168 method_64396() {
        return new class_2168(this, false, permissionLevel);
    }

    /** Only the action bar (overlay) is kept. */
    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) actionBar = message;
    }
}
