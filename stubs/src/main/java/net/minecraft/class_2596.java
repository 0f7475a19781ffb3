/* Stand-in for Minecraft 1.21.1 Packet (intermediary class_2596). */
package net.minecraft;

/** A packet for a listener of type T. */
public interface class_2596<T> {
}
