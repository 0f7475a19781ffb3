/* Stand-in for Minecraft 1.21.1 MapColor (intermediary class_3620). */
package net.minecraft;

public final class class_3620 {
}
