/* Stand-in for DataFixerUpper's Codec. */
package com.mojang.serialization;

import java.util.function.Function;
import java.util.function.Supplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Turns values into data and back. The stand-in's data is always JSON (what DFU's JsonOps gives),
 * through {@link #toJson} and {@link #fromJson}, in place of DFU's DynamicOps.
 */
public interface Codec<A> {
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);

    JsonElement toJson(A value);

    A fromJson(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            @Override
            public JsonElement toJson(A value) {
                return encoder.apply(value);
            }

            @Override
            public A fromJson(JsonElement json) {
                return decoder.apply(json);
            }
        };
    }

    /** A codec that stores nothing and decodes to the supplied value. */
    static <A> Codec<A> unit(Supplier<A> value) {
        return of(a -> new JsonObject(), json -> value.get());
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(s -> toJson(from.apply(s)), json -> to.apply(fromJson(json)));
    }

    /** This codec as the named field of an object. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            @Override
            public void encode(A value, JsonObject out) {
                out.add(name, codec.toJson(value));
            }

            @Override
            public A decode(JsonObject in) {
                // A missing key throws here; DFU's fieldOf gives an error DataResult instead.
                if (!in.has(name)) throw new IllegalArgumentException("No key " + name + " in " + in);
                return codec.fromJson(in.get(name));
            }
        };
    }
}
