/* Stand-in for Minecraft 1.21.1 RenderLayer (intermediary class_1921). */
package net.minecraft;

public class class_1921 {
}
