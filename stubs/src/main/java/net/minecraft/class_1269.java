/* Stand-in for Minecraft 1.21.1 ActionResult (intermediary class_1269). */
package net.minecraft;

public enum class_1269 { SUCCESS, CONSUME, PASS, FAIL;

    public static final class_1269 field_5811 = PASS;

    /** SUCCESS when the hand should swing (the client side), CONSUME otherwise. */
    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? SUCCESS : CONSUME;
    }
}
