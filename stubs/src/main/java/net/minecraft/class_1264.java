/* Stand-in for Minecraft 1.21.1 ItemScatterer (intermediary class_1264). */
package net.minecraft;

/** Empties an inventory into the world as item entities at a block. */
public class class_1264 {
    private class_1264() {
    }

    /** Each non-empty slot's stack leaves the inventory as an item entity in the middle of the block. */
    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (stack.method_7960()) {
                continue;
            }
            // Whole stack at centre; Minecraft scatters random pieces.
            class_1799 dropped = stack.method_7972();
            stack.method_7934(stack.method_7947());
            world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                    pos.method_10260() + 0.5, dropped));
        }
    }
}
