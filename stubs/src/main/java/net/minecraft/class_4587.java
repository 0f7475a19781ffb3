/* Stand-in for Minecraft 1.21.1 MatrixStack (intermediary class_4587). */
package net.minecraft;

public class class_4587 {
    /* Stand-in for MatrixStack.Entry. */
    public static final class class_4665 {
    }
}
