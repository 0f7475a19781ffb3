/* Stand-in for Minecraft 1.21.1 DrawContext (intermediary class_332). */
package net.minecraft;

public class class_332 {
}
