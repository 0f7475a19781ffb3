/* Stand-in for Fabric API's ServerPlayNetworking (fabric-networking-api-v1). */
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

/** Server side of play networking; payloads travel through the stand-in's {@link Loopback}. */
public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    /**
     * Receives the payloads of this id that clients send. The id must have a playC2S codec; false if
     * a receiver for it is already registered.
     */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        if (PayloadTypeRegistry.playC2S().get(type.id()) == null) {
            throw new IllegalArgumentException("No client-to-server codec for " + type.id() + ": register it before its receiver");
        }
        return Loopback.SERVER_RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    /** Whether the player's client is connected and has a receiver for the id. */
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> type) {
        return Loopback.canSendToClient(player, type.id());
    }

    public static void send(class_3222 player, class_8710 payload) {
        Loopback.sendToClient(player, payload);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();
    }
}
