// Stand-in for Minecraft 1.21.10's ChargedProjectilesComponent (intermediary class_9278).
package net.minecraft;

import java.util.List;

public final class class_9278 {
    public final List<class_1799> projectiles;

    private class_9278(List<class_1799> projectiles) {
        this.projectiles = projectiles;
    }

    /**
     * Keeps the given stack itself, while Minecraft's stores a copy.
     */
    public static class_9278 method_57439(class_1799 projectile) {
        return new class_9278(List.of(projectile));
    }
}
