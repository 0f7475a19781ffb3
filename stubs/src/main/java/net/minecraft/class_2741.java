/* Stand-in for Minecraft 1.21.1 Properties (intermediary class_2741). */
package net.minecraft;

public class class_2741 {
    /** Six directions, in the real order: north, east, south, west, up, down. */
    public static final class_2753 field_12525 = class_2753.method_11845("facing", class_2350.NORTH, class_2350.EAST,
            class_2350.SOUTH, class_2350.WEST, class_2350.UP, class_2350.DOWN);
    /** The four horizontal directions: north, east, south, west. */
    public static final class_2753 field_12481 = class_2753.method_11845("facing", class_2350.NORTH,
            class_2350.EAST, class_2350.SOUTH, class_2350.WEST);
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
    public static final class_2746 field_12519 = class_2746.method_11825("up");
    public static final class_2746 field_12489 = class_2746.method_11825("north");
    public static final class_2746 field_12487 = class_2746.method_11825("east");
    public static final class_2746 field_12540 = class_2746.method_11825("south");
    public static final class_2746 field_12527 = class_2746.method_11825("west");

    private class_2741() {
    }

    /** The north, east, south or west property of a side (as fences and walls have them); null for up and down. */
    static class_2746 side(class_2350 side) {
        return switch (side) {
            case NORTH -> field_12489;
            case EAST -> field_12487;
            case SOUTH -> field_12540;
            case WEST -> field_12527;
            default -> null;
        };
    }
}
