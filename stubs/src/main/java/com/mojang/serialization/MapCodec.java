/* Stand-in for DataFixerUpper's MapCodec. */
package com.mojang.serialization;

import java.util.function.Function;

import com.google.gson.JsonObject;

import com.mojang.serialization.codecs.RecordCodecBuilder;

/** Turns values into fields of a JSON object and back. */
public abstract class MapCodec<A> {
    public abstract void encode(A value, JsonObject out);

    public abstract A decode(JsonObject in);

    /** This codec as one field of a record, read from the record with the getter. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(getter, this);
    }
}
