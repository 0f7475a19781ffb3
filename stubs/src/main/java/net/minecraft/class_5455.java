/* Stand-in for Minecraft 1.21.1 DynamicRegistryManager (intermediary class_5455). */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The registries a world sees: its own (dynamic) ones, then the static ones of class_7923.
 * {@link #of} is the stand-in's plain way to make one.
 */
public interface class_5455 extends class_7225.class_7874 {
    /** The registry under the key; throws when there is none. */
    <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key);

    @Override
    @SuppressWarnings("unchecked")
    default <T> class_7225.class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryKey) {
        return (class_7225.class_7226<T>) method_30530(registryKey).method_46771();
    }

    /** A manager over the given dynamic registries, falling back to the static ones. */
    static class_5455 of(class_2378<?>... dynamicRegistries) {
        Map<class_5321<?>, class_2378<?>> byKey = new LinkedHashMap<>();
        for (class_2378<?> registry : dynamicRegistries) {
            byKey.put(registry.method_30517(), registry);
        }
        return new class_5455() {
            @Override
            @SuppressWarnings("unchecked")
            public <E> class_2378<E> method_30530(class_5321<? extends class_2378<? extends E>> key) {
                class_2378<?> registry = byKey.get(key);
                if (registry == null) registry = class_7923.lookup(key);
                if (registry == null) throw new IllegalStateException("Missing registry: " + key);
                return (class_2378<E>) registry;
            }
        };
    }
}
