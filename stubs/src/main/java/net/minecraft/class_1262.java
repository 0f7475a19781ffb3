/* Stand-in for Minecraft 1.21.1 Inventories (intermediary class_1262). */
package net.minecraft;

public class class_1262 {
}
