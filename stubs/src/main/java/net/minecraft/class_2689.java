/* Stand-in for Minecraft 1.21.1 StateManager (intermediary class_2689). */
package net.minecraft;

public class class_2689<O, S> {
    /* Stand-in for StateManager.Builder. */
    public static class class_2690<O, S> {
    }
}
