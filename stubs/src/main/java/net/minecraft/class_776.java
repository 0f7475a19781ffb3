/* Stand-in for Minecraft 1.21.1 BlockRenderManager (intermediary class_776). */
package net.minecraft;

public class class_776 {
}
