/* Stand-in for Minecraft 1.21.1 ModelPart (intermediary class_630). */
package net.minecraft;

public final class class_630 {
}
