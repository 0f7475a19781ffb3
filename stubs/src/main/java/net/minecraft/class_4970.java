/* Stand-in for Minecraft 1.21.1 AbstractBlock (intermediary class_4970). */
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;
import java.util.function.ToIntFunction;

/**
 * A block's settings and the hooks the world calls; the defaults here are what a plain block does.
 */
public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected abstract MapCodec<? extends class_2248> method_53969();

    /** A codec of a block made from its settings alone. */
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return RecordCodecBuilder.mapCodec(instance -> instance.group(method_54096()).apply(instance, factory));
    }

    /** The settings field of a block codec (settings themselves are not written, as in the real game). */
    protected static <B extends class_4970> RecordCodecBuilder<B, class_2251> method_54096() {
        return class_2251.CODEC.fieldOf("properties").forGetter(class_4970::method_54095);
    }

    public class_2251 method_54095() {
        return settings;
    }

    /** The shape a player's crosshair and ray casts hit; a full cube unless a block says otherwise. */
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1077();
    }

    protected class_2464 method_9604(class_2680 state) {
        return class_2464.MODEL;
    }

    protected boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        return true;
    }

    /** Runs after a block at pos was changed to another state (of this or another block); server side. */
    protected void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
    }

    /**
     * Runs when the state at pos is replaced by newState, before the new block is told; server side. By
     * default a block entity goes away once the block changes.
     */
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (state.method_31709() && !state.method_27852(newState.method_26204())) {
            world.method_8544(pos);
        }
    }

    /**
     * The state this block should have once the neighbour on the given side became neighborState; the same
     * state by default.
     */
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
            class_1936 world, class_2338 pos, class_2338 neighborPos) {
        return state;
    }

    /** Runs when a neighbour of pos changed. */
    protected void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
            class_2338 sourcePos, boolean notify) {
    }

    /** A player used the block with no item action taking over. */
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_3965 hit) {
        return class_1269.PASS;
    }

    /** A block event queued by addSyncedBlockEvent arrived. */
    protected boolean method_9592(class_2680 state, class_1937 world, class_2338 pos, int type, int data) {
        return false;
    }

    /** Redstone power this block gives the neighbour on the side {@code direction} points away from. */
    protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    /** Power that also goes through the solid block it is given to. */
    protected int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        return 0;
    }

    public float method_36555() {
        return settings.hardness;
    }

    public float method_9520() {
        return settings.resistance;
    }

    /** Whether this block blocks light and redstone like a full solid cube. */
    public boolean isOpaqueFullCube() {
        return settings.opaque && !(this instanceof class_2189);
    }

    public abstract class_1792 method_8389();

    /* Stand-in for AbstractBlock.Settings: chainable, each call changes this object and returns it. */
    public static class class_2251 {
        /** The real settings codec writes nothing and reads fresh settings. */
        public static final Codec<class_2251> CODEC = Codec.unit(class_2251::method_9637);

        class_3620 mapColor = class_3620.CLEAR;
        class_2498 soundGroup = class_2498.field_11544;
        float hardness;
        float resistance;
        boolean requiresTool;
        boolean opaque = true;
        boolean solid;
        ToIntFunction<class_2680> luminance = state -> 0;
        class_3619 pistonBehavior = class_3619.NORMAL;
        /**
         * Spawning is always allowed here; the real default needs a solid full top face and
         * luminance under 14.
         */
        class_4972<class_1299<?>> allowsSpawning = (state, world, pos, type) -> true;
        /**
         * The real default asks whether the state blocks movement and is a full cube, not whether
         * it is opaque; blockVision likewise.
         */
        class_4973 suffocates = (state, world, pos) -> state.method_26204().isOpaqueFullCube();
        class_4973 blockVision = (state, world, pos) -> state.method_26204().isOpaqueFullCube();

        private class_2251() {
        }

        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_31710(class_3620 color) {
            this.mapColor = color;
            return this;
        }

        public class_2251 method_9626(class_2498 group) {
            this.soundGroup = group;
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        public class_2251 method_9632(float strength) {
            return method_9629(strength, strength);
        }

        public class_2251 method_29292() {
            this.requiresTool = true;
            return this;
        }

        public class_2251 method_9631(ToIntFunction<class_2680> luminance) {
            this.luminance = luminance;
            return this;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        public class_2251 method_51369() {
            this.solid = true;
            return this;
        }

        public class_2251 method_50012(class_3619 behavior) {
            this.pistonBehavior = behavior;
            return this;
        }

        public class_2251 method_26235(class_4972<class_1299<?>> predicate) {
            this.allowsSpawning = predicate;
            return this;
        }

        public class_2251 method_26243(class_4973 predicate) {
            this.suffocates = predicate;
            return this;
        }

        public class_2251 method_26245(class_4973 predicate) {
            this.blockVision = predicate;
            return this;
        }
    }

    /* Stand-in for AbstractBlock.TypedContextPredicate. */
    @FunctionalInterface
    public interface class_4972<A> {
        boolean test(class_2680 state, class_1922 world, class_2338 pos, A type);
    }

    /* Stand-in for AbstractBlock.ContextPredicate. */
    @FunctionalInterface
    public interface class_4973 {
        boolean test(class_2680 state, class_1922 world, class_2338 pos);
    }
}
