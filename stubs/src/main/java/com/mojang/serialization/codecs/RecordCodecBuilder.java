/* Stand-in for DataFixerUpper's RecordCodecBuilder. */
package com.mojang.serialization.codecs;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.google.gson.JsonObject;

import com.mojang.serialization.MapCodec;

/** One field of a record type O: its codec and its getter; {@link #mapCodec} joins fields into a codec of O. */
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    public RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> whole = builder.apply(new Instance<>());
        return whole.codec;
    }

    public static final class Instance<O> {
        /**
         * DFU's group takes up to sixteen fields; this stub offers only one or two.
         */
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new P1<>(f1);
        }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        /**
         * The instance argument is ignored, unlike DFU, which combines the fields through it; here
         * the field codecs are called directly.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> function) {
            return whole(new MapCodec<>() {
                @Override
                public void encode(O value, JsonObject out) {
                    f1.codec.encode(f1.getter.apply(value), out);
                }

                @Override
                public O decode(JsonObject in) {
                    return function.apply(f1.codec.decode(in));
                }
            });
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> function) {
            return whole(new MapCodec<>() {
                @Override
                public void encode(O value, JsonObject out) {
                    f1.codec.encode(f1.getter.apply(value), out);
                    f2.codec.encode(f2.getter.apply(value), out);
                }

                @Override
                public O decode(JsonObject in) {
                    return function.apply(f1.codec.decode(in), f2.codec.decode(in));
                }
            });
        }
    }

    private static <O> RecordCodecBuilder<O, O> whole(MapCodec<O> codec) {
        return new RecordCodecBuilder<>(Function.identity(), codec);
    }
}
