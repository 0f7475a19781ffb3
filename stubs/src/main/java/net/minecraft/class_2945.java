/* Stand-in for Minecraft 1.21.1 DataTracker (intermediary class_2945). */
package net.minecraft;

public class class_2945 {
    /* Stand-in for DataTracker.Builder. */
    public static class class_9222 {
    }
}
