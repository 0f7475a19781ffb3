/* Stand-in for Fabric API's PayloadTypeRegistry (fabric-networking-api-v1). */
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** The codec of each payload id, one registry per direction. */
public final class PayloadTypeRegistry<B extends class_2540> {
    private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>();
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();

    private final Map<class_2960, class_9139<? super B, ? extends class_8710>> codecs = new HashMap<>();

    private PayloadTypeRegistry() {
    }

    public static PayloadTypeRegistry<class_9129> playC2S() {
        return PLAY_C2S;
    }

    public static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    /** Registers the codec of a payload id; an id registered twice throws. */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        // register returns nothing here, unlike Fabric API, where it returns the payload type.
        if (codecs.containsKey(id.id())) {
            throw new IllegalArgumentException("A codec for " + id.id() + " is registered twice");
        }
        codecs.put(id.id(), codec);
    }

    /** The codec registered for an id, or null (the stand-in's loopback reads it). */
    public class_9139<? super B, ? extends class_8710> get(class_2960 id) {
        return codecs.get(id);
    }
}
