/* Stand-in for Minecraft 1.21.1 Direction (intermediary class_2350). */
package net.minecraft;

/**
 * The constants carry their readable names, as the real enum's name() does at run time (enum names are
 * string constants the remapping leaves alone); the intermediary field names are aliases.
 */
public enum class_2350 {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public static final class_2350 field_11033 = DOWN;
    public static final class_2350 field_11036 = UP;
    public static final class_2350 field_11043 = NORTH;
    public static final class_2350 field_11035 = SOUTH;
    public static final class_2350 field_11039 = WEST;
    public static final class_2350 field_11034 = EAST;

    private final int offsetX;
    private final int offsetY;
    private final int offsetZ;

    class_2350(int offsetX, int offsetY, int offsetZ) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public int method_10148() { return offsetX; }
    public int method_10164() { return offsetY; }
    public int method_10165() { return offsetZ; }

    public class_2350 method_10153() {
        return values()[ordinal() ^ 1];
    }

    public class_2351 method_10166() {
        return offsetX != 0 ? class_2351.X : offsetY != 0 ? class_2351.Y : class_2351.Z;
    }

    /* Stand-in for Direction.Axis. */
    public enum class_2351 {
        X, Y, Z;

        public static final class_2351 field_11048 = X;
        public static final class_2351 field_11051 = Z;
    }
}
