/* Stand-in for Minecraft 1.21.1 Registry (intermediary class_2378). */
package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
}
