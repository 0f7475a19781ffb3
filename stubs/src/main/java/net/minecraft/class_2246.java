/* Stand-in for Minecraft 1.21.1 Blocks (intermediary class_2246): only air. */
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = class_2378.method_10230(class_7923.field_41175,
            class_2960.method_60655("minecraft", "air"), new class_2189(class_4970.class_2251.method_9637().method_22488()));

    private class_2246() {
    }
}
