/* Stand-in for Minecraft 1.21.1 DefaultedRegistry (intermediary class_7922). */
package net.minecraft;

/** A registry whose lookups fall back to a default id (e.g. air) once that is registered. */
public interface class_7922<T> extends class_2378<T> {
}
