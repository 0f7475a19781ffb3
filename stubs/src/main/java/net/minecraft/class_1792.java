/* Stand-in for Minecraft 1.21.1 Item (intermediary class_1792). */
package net.minecraft;

public class class_1792 implements class_1935 {
    /* Stand-in for Item.Settings. */
    public static class class_1793 {
    }
}
