/* Stand-in for Minecraft 1.21.1 Tooltip (intermediary class_7919). */
package net.minecraft;

public class class_7919 {
}
