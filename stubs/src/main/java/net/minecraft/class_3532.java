/* Stand-in for Minecraft 1.21.1 MathHelper (intermediary class_3532). */
package net.minecraft;

public final class class_3532 {
}
