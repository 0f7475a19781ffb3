/* Stand-in for Minecraft 1.21.1 RegistryBuilder (intermediary class_7877): builds dynamic registries for data generation. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_7877 {
    private final List<class_2378<?>> registries = new ArrayList<>();

    /** addRegistry: makes the registry and lets the bootstrap function fill it. */
    public <T> class_7877 method_46777(class_5321<? extends class_2378<T>> registryKey, class_7878<T> bootstrap) {
        class_2370<T> registry = new class_2370<>(registryKey);
        bootstrap.method_46794((key, value) -> registry.add(key.method_29177(), value));
        registries.add(registry);
        return this;
    }

    /** The built registries, falling back to the static ones for any other key. */
    public class_7225.class_7874 createWrapperLookup() {
        // Minecraft's takes a base registry manager; this stub takes none.
        return class_5455.of(registries.toArray(class_2378<?>[]::new));
    }

    /* Stand-in for RegistryBuilder.BootstrapFunction. */
    @FunctionalInterface
    public interface class_7878<T> {
        void method_46794(class_7891<T> registerable);
    }
}
