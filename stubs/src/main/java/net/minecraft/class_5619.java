/* Stand-in for Minecraft 1.21.1 EntityRendererFactories (intermediary class_5619): the renderer factory of each entity type. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5619 {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();

    private class_5619() {
    }

    /** register: a later factory for the same type replaces the earlier one. */
    public static <T extends class_1297> void method_32173(class_1299<? extends T> type, class_5617<T> factory) {
        FACTORIES.put(type, factory);
    }
}
