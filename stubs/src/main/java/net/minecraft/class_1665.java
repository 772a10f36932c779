// Stand-in for Minecraft 1.21.10's PersistentProjectileEntity (intermediary class_1665); a mixin target.
// Its tick, collision and entity hit follow vanilla where the mod's projectiles reach them. The world is flat
// and solid below y = 0.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public abstract class class_1665 extends class_1676 {
    public class_1666 field_7572 = class_1666.field_7592;
    public double damage = 2.0;
    public byte pierceLevel;
    public boolean inGround;
    private final Set<class_1297> piercedEntities = new HashSet<>();

    public class_1665(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public void method_7438(double damage) {
        this.damage = damage;
    }

    private void method_7451(byte level) {
        pierceLevel = level;
    }

    protected class_3966 method_7434(class_243 from, class_243 to) {
        // Vanilla lets the arrow hit its owner once it has left the owner's box; here the owner is
        // never hit.
        return class_1675.method_18077(method_73183(), this, from, to, method_5829().method_18804(velocity).method_1014(1.0),
                entity -> entity.method_5805() && entity.method_5863() && !entity.method_7325() && entity != owner && !piercedEntities.contains(entity));
    }

    protected void method_7454(class_3966 hit) {
        class_1297 target = hit.method_17782();
        // Vanilla adds a random bonus here for a critical arrow; this stub has none.
        int amount = (int) Math.ceil(Math.min(velocity.method_1033() * damage, Integer.MAX_VALUE));
        if (pierceLevel > 0) {
            if (piercedEntities.size() >= pierceLevel + 1) {
                method_31472();
                return;
            }
            piercedEntities.add(target);
        }
        if (fireTicks > 0) target.method_5639(5);
        if (target.hurt(amount)) {
            if (pierceLevel <= 0) method_31472();
        } else {
            velocity = velocity.method_1021(-0.1);
            if (velocity.method_1027() < 1.0E-7) method_31472();
        }
    }

    @Override
    public void method_5773() {
        if (!inGround) {
            class_243 end = pos.method_1019(velocity);
            boolean hitsGround = end.field_1351 < 0 && velocity.field_1351 < 0;
            if (hitsGround) end = pos.method_1019(velocity.method_1021(Math.max(0, pos.field_1351) / -velocity.field_1351));
            while (!removed) {
                class_3966 hit = method_7434(pos, end);
                pos = hit != null ? hit.pos : end;
                if (hit == null) {
                    if (hitsGround) {
                        velocity = class_243.field_1353;
                        // Vanilla discards a landed arrow after 1200 ticks in the ground; here it
                        // stays.
                        inGround = true;
                        pierceLevel = 0;
                    }
                    break;
                }
                method_7454(hit);
                if (pierceLevel <= 0) break;
            }
            velocity = velocity.method_1021(0.99);
            if (!inGround && !noGravity) velocity = velocity.method_1031(0, -0.05, 0);
        }
        super.method_5773();
    }

    public enum class_1666 {
        field_7592,
        field_7593,
        field_7594
    }
}
