/* Stand-in for Minecraft 1.21.1 EntityRenderer (intermediary class_897). */
package net.minecraft;

public abstract class class_897<T extends class_1297> {
}
