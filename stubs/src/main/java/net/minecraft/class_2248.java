/* Stand-in for Minecraft 1.21.1 Block (intermediary class_2248). */
package net.minecraft;

import com.mojang.serialization.MapCodec;

/** A block: its states come from the properties appendProperties adds. */
public class class_2248 extends class_4970 implements class_1935 {
    private static final MapCodec<class_2248> CODEC = method_54094(class_2248::new);

    protected final class_2689<class_2248, class_2680> field_10647;
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        this.field_10647 = builder.method_11668(class_2248::method_9564, class_2680::new);
        method_9590(field_10647.method_11664());
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return field_10647;
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    /** The state to place for a player's placement; null refuses the placement. */
    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    /** Runs after a player or other entity placed this block. */
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer,
            class_1799 stack) {
    }

    /** Client-side ambient effects, called by a client world's display tick. */
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
    }

    /** A shape from pixel coordinates (0..16). */
    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return class_259.method_1081(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0);
    }

    /** "block.namespace.path" from the block registry id. */
    public String method_9539() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public class_5250 method_9518() {
        return class_2561.method_43471(method_9539());
    }

    /** The block's item (the registered BlockItem of this block), or the air item when it has none. */
    @Override
    public class_1792 method_8389() {
        // Scans every registered item on each call, while the game's Block looks its item up in a
        // block-to-item map; both give air for a block without an item.
        for (class_1792 item : class_7923.field_41178) {
            if (item instanceof class_1747 blockItem && blockItem.method_7711() == this) {
                return item;
            }
        }
        return class_1802.field_8162;
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}
