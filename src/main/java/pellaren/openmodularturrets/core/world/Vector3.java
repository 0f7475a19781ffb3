/*
 * Vector arithmetic in which each vector-valued operation returns a new record and leaves its
 * operands unchanged; of turns a block face into its direction.
 */
package pellaren.openmodularturrets.core.world;

/**
 * An immutable three-component vector of doubles.
 */
public record Vector3(double x, double y, double z) {
    public static final Vector3 ZERO = new Vector3(0, 0, 0);

    /** The unit vector pointing out through {@code face}. */
    public static Vector3 of(Face face) {
        // Each face has exactly one nonzero step of -1 or 1, so the result has length 1; NORTH
        // gives (0, 0, -1).
        return new Vector3(face.getStepX(), face.getStepY(), face.getStepZ());
    }

    public Vector3 add(Vector3 other) {
        return new Vector3(x + other.x, y + other.y, z + other.z);
    }

    public Vector3 subtract(Vector3 other) {
        return new Vector3(x - other.x, y - other.y, z - other.z);
    }

    public Vector3 scale(double factor) {
        return new Vector3(x * factor, y * factor, z * factor);
    }

    public double dot(Vector3 other) {
        return x * other.x + y * other.y + z * other.z;
    }

    /** Right-handed cross product {@code this × other}. */
    public Vector3 cross(Vector3 other) {
        // Example: (1, 0, 0) × (0, 1, 0) = (0·0 − 0·1, 0·0 − 1·0, 1·1 − 0·0) = (0, 0, 1).
        return new Vector3(
                y * other.z - z * other.y,
                z * other.x - x * other.z,
                x * other.y - y * other.x);
    }

    public double length() {
        // The dot product with itself is the squared length; (3, 4, 0) gives sqrt(25) = 5.
        return Math.sqrt(dot(this));
    }
}
