/* Stand-in for Minecraft 1.21.1 BlockEntityRendererFactories (intermediary class_5616). */
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5616 {
    private static final Map<class_2591<?>, class_5614<?>> FACTORIES = new LinkedHashMap<>();
    private static final Map<class_2591<?>, class_827<?>> RENDERERS = new HashMap<>();

    private class_5616() {
    }

    /** register: a later factory for the same type replaces the earlier one, and the renderer it made. */
    public static <T extends class_2586> void method_32144(class_2591<? extends T> type, class_5614<T> factory) {
        FACTORIES.put(type, factory);
        RENDERERS.remove(type);
    }

    /** The type's renderer, made once by its registered factory with the context; null when none is registered. */
    @SuppressWarnings("unchecked")
    static <T extends class_2586> class_827<T> renderer(class_2591<?> type, class_5614.class_5615 context) {
        class_5614<?> factory = FACTORIES.get(type);
        return factory == null ? null : (class_827<T>) RENDERERS.computeIfAbsent(type, t -> factory.create(context));
    }
}
