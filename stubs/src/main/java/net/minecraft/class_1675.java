// Stand-in for Minecraft 1.21.10's ProjectileUtil (intermediary class_1675).
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public final class class_1675 {
    /** The entity of the box whose hit is nearest to min on the segment min..max, or null. */
    public static class_3966 method_18077(class_1937 world, class_1676 projectile, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate) {
        class_3966 nearest = null;
        for (class_1297 entity : world.otherEntities(projectile, box, predicate)) {
            Optional<class_243> hit = entity.method_5829().raycast(min, max);
            if (hit.isPresent() && (nearest == null || min.squaredDistanceTo(hit.get()) < min.squaredDistanceTo(nearest.pos))) {
                nearest = new class_3966(entity, hit.get());
            }
        }
        return nearest;
    }
}
