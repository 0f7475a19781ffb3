/* Stand-in for Minecraft 1.21.1 EntityRendererFactories (intermediary class_5619): the renderer factory of each entity type. */
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5619 {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();
    private static final Map<class_1299<?>, class_897<?>> RENDERERS = new HashMap<>();

    private class_5619() {
    }

    /** register: a later factory for the same type replaces the earlier one, and the renderer it made. */
    public static <T extends class_1297> void method_32173(class_1299<? extends T> type, class_5617<T> factory) {
        FACTORIES.put(type, factory);
        RENDERERS.remove(type);
    }

    /** The type's renderer, made once by its registered factory with the context; null when none is registered. */
    @SuppressWarnings("unchecked")
    static <T extends class_1297> class_897<T> renderer(class_1299<?> type, class_5617.class_5618 context) {
        class_5617<?> factory = FACTORIES.get(type);
        return factory == null ? null : (class_897<T>) RENDERERS.computeIfAbsent(type, t -> factory.create(context));
    }
}
