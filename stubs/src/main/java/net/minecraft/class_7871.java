/* Stand-in for Minecraft 1.21.1 RegistryEntryLookup (intermediary class_7871). */
package net.minecraft;

public interface class_7871<T> {
}
