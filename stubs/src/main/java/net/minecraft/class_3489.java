/* Stand-in for Minecraft 1.21.1 ItemTags (intermediary class_3489). */
package net.minecraft;

public final class class_3489 {
    /**
     * Only planks; the game has more.
     */
    public static final class_6862<class_1792> field_15537 = of("planks");

    private class_3489() {
    }

    private static class_6862<class_1792> of(String id) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60656(id));
    }
}
