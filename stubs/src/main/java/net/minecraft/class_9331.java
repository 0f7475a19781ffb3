/* Stand-in for Minecraft 1.21.1 ComponentType (intermediary class_9331). */
package net.minecraft;

/** A kind of data component (a key into an item stack's components); instances are made in class_9334. */
public interface class_9331<T> {
}
