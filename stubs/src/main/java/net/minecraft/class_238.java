// Stand-in for Minecraft 1.21.10's Box (intermediary class_238).
package net.minecraft;

import java.util.Optional;

public class class_238 {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        // Vanilla's constructor swaps each pair so min is the smaller; this stub stores them as
        // given.
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** Extends the side that each component of the vector points to. */
    public class_238 method_18804(class_243 v) {
        return new class_238(minX + Math.min(v.field_1352, 0), minY + Math.min(v.field_1351, 0), minZ + Math.min(v.field_1350, 0),
                maxX + Math.max(v.field_1352, 0), maxY + Math.max(v.field_1351, 0), maxZ + Math.max(v.field_1350, 0));
    }

    public class_238 method_1014(double d) {
        return new class_238(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d);
    }

    public boolean intersects(class_238 o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    /** The point where the segment from..to enters this box from outside; empty from inside or on a miss. */
    public Optional<class_243> raycast(class_243 from, class_243 to) {
        double[] start = {from.field_1352, from.field_1351, from.field_1350};
        double[] end = {to.field_1352, to.field_1351, to.field_1350};
        double[] min = {minX, minY, minZ}, max = {maxX, maxY, maxZ};
        double enter = 0, exit = 1;
        for (int i = 0; i < 3; i++) {
            double d = end[i] - start[i];
            if (Math.abs(d) < 1.0E-12) {
                if (start[i] < min[i] || start[i] > max[i]) return Optional.empty();
                continue;
            }
            double t1 = (min[i] - start[i]) / d, t2 = (max[i] - start[i]) / d;
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        if (enter <= 1.0E-7 || enter > exit) return Optional.empty();
        return Optional.of(from.method_1019(to.method_1031(-from.field_1352, -from.field_1351, -from.field_1350).method_1021(enter)));
    }
}
