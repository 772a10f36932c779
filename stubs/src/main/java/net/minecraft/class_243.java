// Stand-in for Minecraft 1.21.10's Vec3d (intermediary class_243).
package net.minecraft;

public class class_243 {
    public static final class_243 field_1353 = new class_243(0, 0, 0);
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243 method_1019(class_243 other) {
        return method_1031(other.field_1352, other.field_1351, other.field_1350);
    }

    public class_243 method_1031(double x, double y, double z) {
        return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
    }

    public class_243 method_1021(double factor) {
        return new class_243(field_1352 * factor, field_1351 * factor, field_1350 * factor);
    }

    public double method_1027() {
        return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350;
    }

    public double method_1033() {
        return Math.sqrt(method_1027());
    }

    public class_243 method_1029() {
        double length = method_1033();
        return length < 1.0E-5 ? field_1353 : method_1021(1 / length);
    }

    /** The unit vector for a pitch and yaw in degrees. */
    public static class_243 method_1030(float pitch, float yaw) {
        float p = pitch * (float) Math.PI / 180, y = yaw * (float) Math.PI / 180;
        // Vanilla takes sine and cosine from a float lookup table, so its results differ slightly
        // from these doubles.
        return new class_243(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
    }

    public double squaredDistanceTo(class_243 other) {
        return other.method_1031(-field_1352, -field_1351, -field_1350).method_1027();
    }

    @Override
    public String toString() {
        // Two decimals here; vanilla prints each full double.
        return String.format(java.util.Locale.US, "(%.2f, %.2f, %.2f)", field_1352, field_1351, field_1350);
    }
}
