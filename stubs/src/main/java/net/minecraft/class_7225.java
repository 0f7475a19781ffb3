/* Stand-in for Minecraft 1.21.1 RegistryWrapper (intermediary class_7225). */
package net.minecraft;

public interface class_7225<T> extends class_7871<T> {
    /* Stand-in for RegistryWrapper.WrapperLookup. */
    public interface class_7874 {
    }
    /* Stand-in for RegistryWrapper.Impl. */
    public interface class_7226<T> extends class_7225<T> {
    }
}
