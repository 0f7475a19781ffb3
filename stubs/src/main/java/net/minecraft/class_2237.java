/* Stand-in for Minecraft 1.21.1 BlockWithEntity (intermediary class_2237). */
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2237 extends class_2248 implements class_2343 {
    protected class_2237(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected abstract MapCodec<? extends class_2237> method_53969();

    /** Block entities draw themselves by default. */
    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.INVISIBLE;
    }

    /** Hands a block event to the block entity at pos. */
    @Override
    protected boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) {
        super.method_9592(state, world, pos, type, data);
        class_2586 blockEntity = world.method_8321(pos);
        return blockEntity != null && blockEntity.method_11004(type, data);
    }

    /** The ticker when the asked type is the expected one, else null. */
    @SuppressWarnings("unchecked")
    protected static <E extends class_2586, A extends class_2586> class_5558<A> method_31618(class_2591<A> givenType,
            class_2591<E> expectedType, class_5558<? super E> ticker) {
        return expectedType == givenType ? (class_5558<A>) ticker : null;
    }
}
