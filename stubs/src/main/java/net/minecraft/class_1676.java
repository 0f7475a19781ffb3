/* Stand-in for Minecraft 1.21.1 ProjectileEntity (intermediary class_1676). */
package net.minecraft;

/**
 * A projectile: it can be launched in a direction with some spread ({@link #method_7485}) and turns to face
 * where it flies ({@link #method_26962}). Moving and hitting are left to the subclass's tick (the mod's
 * projectiles scan their path for entities and blocks themselves).
 */
public abstract class class_1676 extends class_1297 {
    private static final double RADIANS_TO_DEGREES = 180.0 / Math.PI;

    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    /**
     * setVelocity: the direction (x, y, z) made unit length, each axis shifted by a random amount of up to
     * divergence / 100 either way, times the speed. Faces the new direction.
     */
    public void method_7485(double x, double y, double z, float speed, float divergence) {
        double length = Math.sqrt(x * x + y * y + z * z);
        double nx = length < 1.0E-4 ? 0.0 : x / length;
        double ny = length < 1.0E-4 ? 0.0 : y / length;
        double nz = length < 1.0E-4 ? 0.0 : z / length;
        double spread = divergence / 100.0;
        // Uniform spread here; Minecraft draws each axis from a triangular distribution of width
        // 0.0172275 times divergence.
        nx += spread * (field_5974.method_43058() * 2.0 - 1.0);
        ny += spread * (field_5974.method_43058() * 2.0 - 1.0);
        nz += spread * (field_5974.method_43058() * 2.0 - 1.0);
        method_18800(nx * speed, ny * speed, nz * speed);
        double horizontal = Math.sqrt(nx * nx + nz * nz);
        method_36456((float) (Math.atan2(nx, nz) * RADIANS_TO_DEGREES));
        method_36457((float) (Math.atan2(ny, horizontal) * RADIANS_TO_DEGREES));
        field_5982 = method_36454();
        field_6004 = method_36455();
    }

    /** updateRotation: turns halfway from last tick's rotation towards the flight direction. */
    protected void method_26962() {
        class_243 velocity = method_18798();
        double horizontal = Math.sqrt(velocity.field_1352 * velocity.field_1352 + velocity.field_1350 * velocity.field_1350);
        method_36457(turn(field_6004, (float) (Math.atan2(velocity.field_1351, horizontal) * RADIANS_TO_DEGREES)));
        method_36456(turn(field_5982, (float) (Math.atan2(velocity.field_1352, velocity.field_1350) * RADIANS_TO_DEGREES)));
    }

    private static float turn(float previous, float target) {
        while (target - previous < -180.0F) {
            previous -= 360.0F;
        }
        while (target - previous >= 180.0F) {
            previous += 360.0F;
        }
        // Halfway here; Minecraft's projectiles move a fifth of the way each tick.
        return previous + 0.5F * (target - previous);
    }
}
