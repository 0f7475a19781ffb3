/* Stand-in for Minecraft 1.21.1 TextRenderer (intermediary class_327). */
package net.minecraft;

public class class_327 {
}
