/*
 * Binds one packet class's encoder and decoder to a platform payload type keyed by its id, and
 * builds a stream codec from that same pair so the wire format is defined once. The codec's decode
 * side wraps each decoded object in a Payload that points back to this PacketType. Payload reports
 * this type's payloadType as its identifier, so a receiver registered for that payload type gets
 * the original object back through payload.packet(). The constructor is package-private, and
 * NetworkCompat creates instances while registering them.
 */
package pellaren.openmodularturrets.compat.network;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * A registered packet: its codec and the payload-wrapping are derived from the encoder/decoder pair
 * and never written twice.
 */
public final class PacketType<T> {
    private final class_2960 id;
    private final BiConsumer<class_2540, T> encoder;
    private final Function<class_2540, T> decoder;
    private final class_8710.class_9154<Payload<T>> payloadType;
    private final class_9139<class_9129, Payload<T>> codec;

    PacketType(class_2960 id, BiConsumer<class_2540, T> encoder, Function<class_2540, T> decoder) {
        this.id = id;
        this.encoder = encoder;
        this.decoder = decoder;
        this.payloadType = new class_8710.class_9154<>(id);
        // The buffer the codec supplies is handed straight to the class_2540 encoder and decoder,
        // so write order in the encoder must match read order in the decoder.
        this.codec = class_9139.method_56437(
                (class_9129 buf, Payload<T> payload) -> encoder.accept(buf, payload.packet()),
                (class_9129 buf) -> new Payload<>(this, decoder.apply(buf)));
    }

    public class_2960 id() {
        return id;
    }

    public void encode(class_2540 buf, T packet) {
        encoder.accept(buf, packet);
    }

    public T decode(class_2540 buf) {
        return decoder.apply(buf);
    }

    public class_8710.class_9154<Payload<T>> payloadType() {
        return payloadType;
    }

    public class_9139<class_9129, Payload<T>> codec() {
        return codec;
    }

    public Payload<T> wrap(T packet) {
        return new Payload<>(this, packet);
    }

    /**
     * The wire form of a packet, carrying the decoded packet object and the type it belongs to.
     */
    public record Payload<T>(PacketType<T> packetType, T packet) implements class_8710 {
        @Override
        public class_8710.class_9154<? extends class_8710> method_56479() {
            // Returns the single payloadType built in the constructor, so every Payload of this
            // type reports the identifier its codec and receiver were registered under.
            return packetType.payloadType;
        }
    }
}
