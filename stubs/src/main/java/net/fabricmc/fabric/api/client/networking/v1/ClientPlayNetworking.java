/* Stand-in for Fabric API's ClientPlayNetworking (fabric-networking-api-v1). */
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_8710;

/** Client side of play networking; payloads travel through the stand-in's {@link Loopback}. */
public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    /**
     * Receives the payloads of this id that the server sends. The id must have a playS2C codec; false
     * if a receiver for it is already registered.
     */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        if (PayloadTypeRegistry.playS2C().get(type.id()) == null) {
            throw new IllegalArgumentException("No server-to-client codec for " + type.id() + ": register it before its receiver");
        }
        return Loopback.CLIENT_RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    /** Sends to the server; throws when not connected. */
    public static void send(class_8710 payload) {
        Loopback.sendToServer(payload);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /**
     * Empty here; Fabric's context gives the client, player and response sender.
     */
    public interface Context {
    }
}
