/* Stand-in for Minecraft 1.21.1 NbtHelper (intermediary class_2512). */
package net.minecraft;

public final class class_2512 {
}
