/* Stand-in for Minecraft 1.21.1 NbtComponent (intermediary class_9279). */
package net.minecraft;

public final class class_9279 {
}
