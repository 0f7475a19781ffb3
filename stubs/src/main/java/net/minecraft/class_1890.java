/* Stand-in for Minecraft 1.21.1 EnchantmentHelper (intermediary class_1890). */
package net.minecraft;

public final class class_1890 {
    private class_1890() {
    }

    /** getLevel: the level ItemStack.addEnchantment put on the stack, 0 if none. */
    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
        return stack.enchantmentLevel(enchantment);
    }
}
