/* Stand-in for Minecraft 1.21.1 RegistryEntry (intermediary class_6880). */
package net.minecraft;

public interface class_6880<T> {
    /* Stand-in for RegistryEntry.Reference. */
    public static class class_6883<T> implements class_6880<T> {
    }
}
