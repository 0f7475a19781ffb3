/* Stand-in for Minecraft 1.21.1 Identifier (intermediary class_2960). */
package net.minecraft;

public final class class_2960 {
}
