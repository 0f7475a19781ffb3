package pellaren.openmodularturrets.compat.network;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/**
 * Seam over the platform networking API. Each packet is registered once, with its codec and
 * handler bound together in a {@link PacketType}.
 */
public final class NetworkCompat {
    private NetworkCompat() {
    }

    /**
     * Registers a serverbound payload type together with its codec and a global server-side receiver.
     */
    public static <T> PacketType<T> registerC2S(class_2960 id, BiConsumer<class_2540, T> encoder,
                                                 Function<class_2540, T> decoder, ServerHandler<T> handler) {
        // The payload type and codec are created once here and shared by the registry entry and
        // every later send, so both sides always use the same encoder and decoder.
        PacketType<T> type = new PacketType<>(id, encoder, decoder);
        PayloadTypeRegistry.playC2S().register(type.payloadType(), type.codec());
        // The receiver is registered after the payload type; the handler gets the unwrapped packet
        // and the sending player, never the payload wrapper.
        ServerPlayNetworking.registerGlobalReceiver(type.payloadType(),
                (payload, context) -> handler.handle(payload.packet(), context.player()));
        return type;
    }

    /**
     * Registers a clientbound payload type and its codec only; no handler is attached here.
     */
    public static <T> PacketType<T> registerS2C(class_2960 id, BiConsumer<class_2540, T> encoder,
                                                 Function<class_2540, T> decoder) {
        PacketType<T> type = new PacketType<>(id, encoder, decoder);
        // Only the codec is registered, so a clientbound type returned here must be handled by a
        // receiver attached elsewhere before packets arrive.
        PayloadTypeRegistry.playS2C().register(type.payloadType(), type.codec());
        return type;
    }

    /**
     * Whether the player's client can receive this payload type.
     */
    public static boolean canSend(class_3222 player, PacketType<?> type) {
        // Sending a type the client has not registered can fail, so callers check this before
        // sendToPlayer.
        return ServerPlayNetworking.canSend(player, type.payloadType());
    }

    public static <T> void sendToPlayer(class_3222 player, PacketType<T> type, T packet) {
        // The packet is wrapped with this type's payload id, so the codec registered for that id
        // encodes it.
        ServerPlayNetworking.send(player, type.wrap(packet));
    }

    @FunctionalInterface
    public interface ServerHandler<T> {
        void handle(T packet, class_3222 player);
    }
}
