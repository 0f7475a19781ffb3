/* Stand-in for Minecraft 1.21.1 Slot (intermediary class_1735). */
package net.minecraft;

public class class_1735 {
}
