/* Stand-in for Minecraft 1.21.1 SoundEvents (intermediary class_3417). */
package net.minecraft;

public final class class_3417 {
    /** BLOCK_FURNACE_FIRE_CRACKLE. */
    public static final class_3414 field_15006 = register("block.furnace.fire_crackle");

    private class_3417() {
    }

    private static class_3414 register(String id) {
        class_2960 identifier = class_2960.method_60656(id);
        return class_2378.method_10230(class_7923.field_41172, identifier, class_3414.method_47908(identifier));
    }
}
