/* Stand-in for Minecraft 1.21.1 ItemUsageContext (intermediary class_1838). */
package net.minecraft;

/** A player (or no one) using a stack on a block: where the block was hit and on which side. */
public class class_1838 {
    private final class_1657 player;
    private final class_1268 hand;
    private final class_3965 hit;
    private final class_1937 world;
    private final class_1799 stack;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        this(player.method_37908(), player, hand, player.method_5998(hand), hit);
    }

    protected class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack,
            class_3965 hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
        this.stack = stack;
        this.world = world;
    }

    protected final class_3965 method_30344() {
        return hit;
    }

    /** The clicked block. */
    public class_2338 method_8037() {
        return hit.method_17777();
    }

    /** The clicked side. */
    public class_2350 method_8038() {
        return hit.method_17780();
    }

    public class_1657 method_8036() {
        return player;
    }

    public class_1268 method_20287() {
        return hand;
    }

    public class_1799 method_8041() {
        return stack;
    }

    public class_1937 method_8045() {
        return world;
    }

    /** The horizontal direction the player looks in; north without a player. */
    public class_2350 method_8042() {
        if (player == null) {
            return class_2350.NORTH;
        }
        int quarter = (int) Math.floor(player.method_36454() / 90.0 + 0.5) & 3;
        return switch (quarter) {
            case 0 -> class_2350.SOUTH;
            case 1 -> class_2350.WEST;
            case 2 -> class_2350.NORTH;
            default -> class_2350.EAST;
        };
    }
}
