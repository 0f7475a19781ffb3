package pellaren.openmodularturrets.core.turret;

import pellaren.openmodularturrets.core.world.Face;
import pellaren.openmodularturrets.core.world.Vector3;

/**
 * Pure turret aiming maths: face-local angles on a turret's sphere plus the projectile
 * lead solve. Everything here works on values, speaks face-local angles, and converts
 * to a world direction only at the boundary. No game types on the surface.
 */
public final class TurretMath {
    /** Assumed projectile speed for straight flight. */
    private static final double SPEED_STRAIGHT = 3.0;
    /** Assumed projectile speed for gravity-affected flight. */
    private static final double SPEED_GRAVITY = 1.6;
    /** Fixed downward correction subtracted from the lead vector. */
    private static final double AIM_DROP = 0.1;
    /**
     * Lowest pitch, in degrees below the face plane, a turret may aim; canAim rejects and limit
     * clamps anything steeper.
     */
    public static final float MIN_PITCH = -45f;

    /**
     * The world-space basis of a turret's sphere: {@code up} is the face the turret sits on,
     * {@code forward} is +Z for UP, -Z for DOWN and +Y for every other face, and
     * {@code right} is {@code up × forward}. A zero yaw faces {@code forward}.
     */
    public record Frame(Vector3 right, Vector3 up, Vector3 forward) {
        /** Project a world-space direction into this frame's local coordinates. */
        public Vector3 toLocal(Vector3 world) {
            return new Vector3(world.dot(right), world.dot(up), world.dot(forward));
        }

        /** Lift local coordinates into world-space via this frame. */
        public Vector3 toWorld(Vector3 local) {
            return right.scale(local.x()).add(up.scale(local.y())).add(forward.scale(local.z()));
        }
    }

    /** Face-local angles in degrees: yaw is rotation around the face axis, pitch is
     * elevation above the face plane. */
    public record Angles(float yaw, float pitch) {
        public static final Angles ZERO = new Angles(0f, 0f);
    }

    /** Build the basis for a face-mounted sphere. */
    public static Frame frame(Face face) {
        Vector3 up = Vector3.of(face);
        Vector3 forward = switch (face) {
            case UP -> new Vector3(0, 0, 1);
            case DOWN -> new Vector3(0, 0, -1);
            default -> new Vector3(0, 1, 0);
        };
        // right = up × forward; forward is never parallel to up (Z for UP/DOWN, Y otherwise), so
        // the cross product is never zero.
        return new Frame(up.cross(forward), up, forward);
    }

    /**
     * Face-local angles of a world-space direction: the components along the face
     * ({@code forward}/{@code right}) give yaw, the component into the face gives pitch.
     */
    public static Angles anglesFor(Face face, Vector3 direction) {
        Vector3 local = frame(face).toLocal(direction);
        double lateral = Math.sqrt(local.x() * local.x() + local.z() * local.z());
        // atan2(x, z) makes yaw 0 point along forward and +90 along right, matching direction()
        // below.
        float yaw = (float) Math.toDegrees(Math.atan2(local.x(), local.z()));
        // Pitch comes from the component into the face against the in-plane length, so it stays in
        // [-90, 90].
        float pitch = (float) Math.toDegrees(Math.atan2(local.y(), lateral));
        return new Angles(yaw, pitch);
    }

    /** True when a world-space direction's pitch is not below {@link #MIN_PITCH}. */
    public static boolean canAim(Face face, Vector3 direction) {
        return anglesFor(face, direction).pitch() >= MIN_PITCH;
    }

    /** Clamp pitch up to {@link #MIN_PITCH}. */
    public static Angles limit(Angles angles) {
        if (angles.pitch() >= MIN_PITCH) {
            return angles;
        }
        return new Angles(angles.yaw(), MIN_PITCH);
    }

    /** The world-space unit direction of face-local {@code angles} on {@code face}'s sphere. */
    public static Vector3 direction(Face face, Angles angles) {
        double yaw = Math.toRadians(angles.yaw());
        double pitch = Math.toRadians(angles.pitch());
        // Inverse of anglesFor: yaw 0, pitch 0 gives local (0, 0, 1), which is forward.
        Vector3 local = new Vector3(
                Math.sin(yaw) * Math.cos(pitch),
                Math.sin(pitch),
                Math.cos(yaw) * Math.cos(pitch));
        return frame(face).toWorld(local);
    }

    /** The solved projectile: a world-space aim direction and the projectile speed
     * multiplier (1 when the offset is effectively zero). */
    public record Lead(Vector3 direction, float speedFactor) {}

    /**
     * Projectile lead solve: estimate the flight time from the distance and the assumed
     * speed, lead the offset by the target velocity over that time, lower it by
     * {@link #AIM_DROP}, and set the speed factor to the ratio of the led length to the
     * original distance.
     */
    public static Lead lead(Vector3 offset, Vector3 velocity, boolean gravity) {
        double distance = offset.length();
        // A near-zero offset would divide by zero in the speed factor, so the offset is returned
        // unchanged with factor 1.
        if (distance < 1e-6) {
            return new Lead(offset, 1f);
        }
        double speed = gravity ? SPEED_GRAVITY : SPEED_STRAIGHT;
        // Flight time in ticks at the assumed speed; e.g. distance 6 at speed 3 gives t = 2.
        double t = distance / speed;
        Vector3 direction = offset.add(velocity.scale(t));
        // Factor is measured before the drop is applied, so AIM_DROP never changes the speed; e.g.
        // led length 9 over distance 6 gives 1.5.
        float factor = (float) (direction.length() / distance);
        return new Lead(direction.subtract(new Vector3(0, AIM_DROP, 0)), factor);
    }

    /**
     * Signed shortest difference between two yaw angles, wrapped into [-180, 180).
     */
    public static float angleDifference(float from, float to) {
        // Java's % keeps the sign of the dividend, so the result lies in (-360, 360) and both
        // corrections are needed; e.g. from 350 to 10 gives -340, then 20.
        float difference = (to - from) % 360f;
        if (difference >= 180f) {
            difference -= 360f;
        }
        if (difference < -180f) {
            difference += 360f;
        }
        return difference;
    }
}
