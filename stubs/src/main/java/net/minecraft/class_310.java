/* Stand-in for Minecraft 1.21.1 MinecraftClient (intermediary class_310). */
package net.minecraft;

public class class_310 {
}
