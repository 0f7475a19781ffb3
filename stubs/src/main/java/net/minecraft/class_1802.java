/* Stand-in for Minecraft 1.21.1 Items (intermediary class_1802). */
package net.minecraft;

public final class class_1802 {
}
