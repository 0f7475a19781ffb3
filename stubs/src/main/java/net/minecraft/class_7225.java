/* Stand-in for Minecraft 1.21.1 RegistryWrapper (intermediary class_7225). */
package net.minecraft;

import java.util.stream.Stream;

public interface class_7225<T> extends class_7871<T> {
    Stream<class_6880.class_6883<T>> method_42017();

    /* Stand-in for RegistryWrapper.WrapperLookup: the registries by key. */
    public interface class_7874 {
        <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryKey);
    }

    /* Stand-in for RegistryWrapper.Impl. */
    public interface class_7226<T> extends class_7225<T> {
    }
}
