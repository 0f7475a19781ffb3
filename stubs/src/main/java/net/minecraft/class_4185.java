/* Stand-in for Minecraft 1.21.1 ButtonWidget (intermediary class_4185). */
package net.minecraft;

public class class_4185 extends class_339 {
    /* Stand-in for ButtonWidget.Builder. */
    public static class class_7840 {
    }
    /* Stand-in for ButtonWidget.PressAction. */
    public interface class_4241 {
    }
}
