/* Stand-in for Minecraft 1.21.1 DataComponentTypes (intermediary class_9334). */
package net.minecraft;

public final class class_9334 {
}
