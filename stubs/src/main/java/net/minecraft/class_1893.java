/* Stand-in for Minecraft 1.21.1 Enchantments (intermediary class_1893). */
package net.minecraft;

public final class class_1893 {
}
