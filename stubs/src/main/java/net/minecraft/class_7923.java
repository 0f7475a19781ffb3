/* Stand-in for Minecraft 1.21.1 Registries (intermediary class_7923). */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** The static registries; the dynamic ones (damage types, enchantments) belong to a world's class_5455. */
public final class class_7923 {
    /**
     * Holds only these eight registries and never freezes them, unlike Minecraft's Registries,
     * which holds every static registry and freezes them after bootstrap.
     */
    private static final Map<class_5321<?>, class_2378<?>> ROOT = new LinkedHashMap<>();

    public static final class_7922<class_2248> field_41175 = add(new class_2348<>("air", class_7924.field_41254));
    public static final class_7922<class_1792> field_41178 = add(new class_2348<>("air", class_7924.field_41197));
    public static final class_7922<class_1299<?>> field_41177 = add(new class_2348<>("pig", class_7924.field_41266));
    public static final class_2378<class_2591<?>> field_41181 = add(new class_2370<>(class_7924.field_41255));
    public static final class_2378<class_3917<?>> field_41187 = add(new class_2370<>(class_7924.field_41207));
    public static final class_2378<class_1761> field_44687 = add(new class_2370<>(class_7924.field_44688));
    public static final class_2378<class_3414> field_41172 = add(new class_2370<>(class_7924.field_41225));
    public static final class_2378<class_9331<?>> field_49658 = add(new class_2370<>(class_7924.field_49659));

    private class_7923() {
    }

    private static <R extends class_2378<?>> R add(R registry) {
        ROOT.put(registry.method_30517(), registry);
        return registry;
    }

    /** The static registry under a key, or null. */
    static class_2378<?> lookup(class_5321<?> key) {
        return ROOT.get(key);
    }
}
