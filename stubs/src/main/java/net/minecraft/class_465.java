/* Stand-in for Minecraft 1.21.1 HandledScreen (intermediary class_465). */
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
}
