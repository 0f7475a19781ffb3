/* Stand-in for Minecraft 1.21.1 Property (intermediary class_2769). */
package net.minecraft;

public abstract class class_2769<T extends Comparable<T>> {
}
