/* Stand-in for Fabric API BlockApiLookup (fabric-api-lookup-api-v1). */
package net.fabricmc.fabric.api.lookup.v1.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

/** Finds an API object (A) of a block in the world, given a context (C, e.g. the side). */
public interface BlockApiLookup<A, C> {
    /** The lookup with this id, created on first use. */
    @SuppressWarnings("unchecked")
    static <A, C> BlockApiLookup<A, C> get(class_2960 lookupId, Class<A> apiClass, Class<C> contextClass) {
        synchronized (Impl.LOOKUPS) {
            // The API and context classes are ignored; Fabric's get throws when an id is asked for
            // again with other classes.
            return (BlockApiLookup<A, C>) Impl.LOOKUPS.computeIfAbsent(String.valueOf(lookupId), id -> new Impl<A, C>());
        }
    }

    /** The API of the block at pos, null if none. */
    default A find(class_1937 world, class_2338 pos, C context) {
        return find(world, pos, null, null, context);
    }

    /** The API of the block at pos; the state and block entity are read from the world when null. */
    A find(class_1937 world, class_2338 pos, class_2680 state, class_2586 blockEntity, C context);

    /** Provides the API for every block entity of the type. */
    <T extends class_2586> void registerForBlockEntity(BiFunction<? super T, C, A> provider, class_2591<T> blockEntityType);

    /** The lookup behind BlockApiLookup.get. */
    final class Impl<A, C> implements BlockApiLookup<A, C> {
        private static final Map<String, Impl<?, ?>> LOOKUPS = new HashMap<>();

        private record Entry<A, C>(class_2591<?> type, BiFunction<class_2586, C, A> provider) {
        }

        private final List<Entry<A, C>> providers = new ArrayList<>();

        @Override
        public A find(class_1937 world, class_2338 pos, class_2680 state, class_2586 blockEntity, C context) {
            if (blockEntity == null) {
                blockEntity = world.method_8321(pos);
            }
            if (blockEntity == null) {
                return null;
            }
            for (Entry<A, C> entry : providers) {
                if (blockEntity.method_11017() == entry.type()) {
                    A api = entry.provider().apply(blockEntity, context);
                    if (api != null) {
                        return api;
                    }
                }
            }
            return null;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends class_2586> void registerForBlockEntity(BiFunction<? super T, C, A> provider, class_2591<T> blockEntityType) {
            providers.add(new Entry<>(blockEntityType, (blockEntity, context) -> provider.apply((T) blockEntity, context)));
        }
    }
}
