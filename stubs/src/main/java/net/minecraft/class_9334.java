/* Stand-in for Minecraft 1.21.1 DataComponentTypes (intermediary class_9334). */
package net.minecraft;

public final class class_9334 {
    /**
     * No codecs, unlike Minecraft's custom_data type, which has both.
     */
    public static final class_9331<class_9279> field_49628 = register("custom_data");

    private class_9334() {
    }

    private static <T> class_9331<T> register(String id) {
        class_2960 identifier = class_2960.method_60656(id);
        class_9331<T> type = new class_9331<>() {
            @Override
            public String toString() {
                return identifier.toString();
            }
        };
        return class_2378.method_10230(class_7923.field_49658, identifier, type);
    }
}
