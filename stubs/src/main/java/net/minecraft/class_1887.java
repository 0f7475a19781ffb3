/* Stand-in for Minecraft 1.21.1 Enchantment (intermediary class_1887). */
package net.minecraft;

/** An enchantment as its data-driven registry entry holds it; only its max level is needed. */
public final class class_1887 {
    private final int maxLevel;

    public class_1887(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int method_8183() {
        return maxLevel;
    }
}
