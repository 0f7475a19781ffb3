/* Stand-in for Minecraft 1.21.1 BlockEntityUpdateS2CPacket (intermediary class_2622). */
package net.minecraft;

/** A block entity's position, type and client data (its initial chunk data NBT). */
public class class_2622 implements class_2596<class_2602> {
    private final class_2338 pos;
    private final class_2591<?> type;
    private final class_2487 nbt;

    private class_2622(class_2338 pos, class_2591<?> type, class_2487 nbt) {
        this.pos = pos;
        this.type = type;
        this.nbt = nbt;
    }

    public static class_2622 method_38585(class_2586 blockEntity) {
        class_7225.class_7874 registries = blockEntity.method_10997().method_30349();
        return new class_2622(blockEntity.method_11016(), blockEntity.method_11017(), blockEntity.method_16887(registries));
    }

    public class_2487 method_11290() {
        return nbt;
    }
}
