/* Stand-in for Minecraft 1.21.1 BlockEntityType (intermediary class_2591). */
package net.minecraft;

import com.mojang.datafixers.types.Type;

import java.util.Set;

/** Makes one kind of block entity for the blocks it lists. */
public class class_2591<T extends class_2586> {
    private final class_5559<? extends T> factory;
    private final Set<class_2248> blocks;

    public class_2591(class_5559<? extends T> factory, Set<class_2248> blocks) {
        this.factory = factory;
        this.blocks = Set.copyOf(blocks);
    }

    /** Whether this type belongs to the state's block. */
    public boolean method_20526(class_2680 state) {
        return blocks.contains(state.method_26204());
    }

    /** instantiate: a new block entity of this type. */
    public T method_11032(class_2338 pos, class_2680 state) {
        return factory.create(pos, state);
    }

    @Override
    public String toString() {
        return "BlockEntityType{" + class_7923.field_41181.method_10221(this) + "}";
    }

    /* Stand-in for BlockEntityType.Builder. */
    public static final class class_2592<T extends class_2586> {
        private final class_5559<? extends T> factory;
        private final Set<class_2248> blocks;

        private class_2592(class_5559<? extends T> factory, Set<class_2248> blocks) {
            this.factory = factory;
            this.blocks = blocks;
        }

        public static <T extends class_2586> class_2592<T> method_20528(class_5559<? extends T> factory,
                class_2248... blocks) {
            return new class_2592<>(factory, Set.of(blocks));
        }

        /** The data-fixer type is not used. */
        public class_2591<T> method_11034(Type<?> type) {
            return new class_2591<>(factory, blocks);
        }
    }

    /* Stand-in for BlockEntityType.BlockEntityFactory. */
    @FunctionalInterface
    public interface class_5559<T extends class_2586> {
        T create(class_2338 pos, class_2680 state);
    }
}
