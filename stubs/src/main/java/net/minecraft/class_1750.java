/* Stand-in for Minecraft 1.21.1 ItemPlacementContext (intermediary class_1750). */
package net.minecraft;

/**
 * Placing a block from a stack: the block goes into the clicked position when that holds air, else into the
 * neighbour on the clicked side.
 */
public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    private final boolean replacingClicked;

    public class_1750(class_1838 context) {
        this(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(),
                context.method_30344());
    }

    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack,
            class_3965 hit) {
        super(world, player, hand, stack, hit);
        // Only air counts here; Minecraft also replaces replaceable blocks such as tall grass.
        this.replacingClicked = world.method_8320(hit.method_17777()).method_26215();
        this.placementPos = replacingClicked ? hit.method_17777() : hit.method_17777().method_10093(hit.method_17780());
    }

    /** Where the block goes. */
    @Override
    public class_2338 method_8037() {
        return placementPos;
    }

    /** Whether the position the block goes to can take it (holds air). */
    public boolean method_7716() {
        return replacingClicked || method_8045().method_8320(placementPos).method_26215();
    }
}
