/* Stand-in for Minecraft 1.21.1 ScreenHandler (intermediary class_1703). */
package net.minecraft;

public abstract class class_1703 {
}
