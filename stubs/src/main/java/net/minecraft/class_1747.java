/* Stand-in for Minecraft 1.21.1 BlockItem (intermediary class_1747). */
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    /** getBlock */
    public class_2248 method_7711() {
        return block;
    }

    /** useOnBlock: places the block (see place). */
    @Override
    public class_1269 method_7884(class_1838 context) {
        return method_7712(new class_1750(context));
    }

    /**
     * place: asks the block for its placement state, checks it may stand there, sets it
     * (flags 11), runs the block's onPlaced with the placer and the stack, and uses one item
     * unless the player is in creative mode.
     */
    public class_1269 method_7712(class_1750 context) {
        if (!context.method_7716()) {
            return class_1269.FAIL;
        }
        class_2680 state = block.method_9605(context);
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        // Minecraft also refuses a spot where the block would overlap an entity; this stub does
        // not.
        if (state == null || !block.method_9558(state, world, pos)) {
            return class_1269.FAIL;
        }
        if (!world.method_8652(pos, state, 11)) {
            return class_1269.FAIL;
        }
        class_1657 player = context.method_8036();
        class_1799 stack = context.method_8041();
        class_2680 placed = world.method_8320(pos);
        if (placed.method_26204() == block) {
            block.method_9567(world, pos, placed, player, stack);
        }
        if (player == null || !player.method_7337()) {
            stack.method_7934(1);
        }
        return class_1269.method_29236(world.method_8608());
    }
}
