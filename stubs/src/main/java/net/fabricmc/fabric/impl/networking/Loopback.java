/* Stand-in's own in-memory connection between the server and the client side (no Fabric counterpart). */
package net.fabricmc.fabric.impl.networking;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5455;
import net.minecraft.class_634;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

/**
 * One connection between one server player and the client. {@link #open} fires the server's and then
 * the client's JOIN, {@link #close} the client's and then the server's DISCONNECT. While it is open,
 * every payload sent either way is encoded with the codec registered for its id, decoded again (all
 * bytes must be read), and handed to the receiver registered on the other side, right away on the
 * calling thread. Payloads for a player without the connection are encoded and then dropped; payloads
 * without a receiver are dropped, as Minecraft does.
 */
public final class Loopback {
    public static final Map<class_2960, ServerPlayNetworking.PlayPayloadHandler<?>> SERVER_RECEIVERS = new HashMap<>();
    public static final Map<class_2960, ClientPlayNetworking.PlayPayloadHandler<?>> CLIENT_RECEIVERS = new HashMap<>();

    private static Connection connection;

    private record Connection(MinecraftServer server, class_3222 player, class_310 client,
                              class_3244 serverHandler, class_634 clientHandler) {
    }

    private record ServerContext(class_3222 player) implements ServerPlayNetworking.Context {
    }

    private record ClientContext() implements ClientPlayNetworking.Context {
    }

    private static final PacketSender SENDER = new PacketSender() {
    };

    private Loopback() {
    }

    /**
     * Connects the player's server side with the client (which may be null for a server-only run); the client
     * gets a world and a player of its own. The server world sends it every block and entity there is and puts its
     * player where the server's player stands, and then keeps both up to date (class_3218.sendChanges).
     */
    public static void open(MinecraftServer server, class_3222 player, class_310 client) {
        if (connection != null) {
            throw new IllegalStateException("A connection is already open for " + connection.player());
        }
        if (client != null) {
            client.field_1687 = new class_638(server.method_30611());
            client.field_1724 = new class_746(client.field_1687, player.method_7334());
        }
        connection = new Connection(server, player, client, new class_3244(player), new class_634());
        player.method_51469().sendChanges(true);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(connection.serverHandler(), SENDER, server);
        if (connection != null) {
            ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(connection.clientHandler(), SENDER, client);
        }
    }

    /** Disconnects; nothing happens when no connection is open. */
    public static void close() {
        Connection closing = connection;
        if (closing == null) return;
        connection = null;
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(closing.clientHandler(), closing.client());
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(closing.serverHandler(), closing.server());
        if (closing.client() != null) {
            closing.client().method_1507(null);
            closing.client().field_1687 = null;
            closing.client().field_1724 = null;
        }
    }

    /** The connected client, or null. */
    public static class_310 client() {
        return connection == null ? null : connection.client();
    }

    public static boolean isOpen() {
        return connection != null;
    }

    /** The connected server player, or null. */
    public static class_3222 player() {
        return connection == null ? null : connection.player();
    }

    public static boolean canSendToClient(class_3222 player, class_2960 id) {
        return connection != null && connection.player() == player && CLIENT_RECEIVERS.containsKey(id);
    }

    @SuppressWarnings("unchecked")
    public static void sendToClient(class_3222 player, class_8710 payload) {
        class_8710 received = transfer(PayloadTypeRegistry.playS2C(), payload, player.method_51469().method_30349());
        Connection current = connection;
        if (current == null || current.player() != player) return;
        var handler = (ClientPlayNetworking.PlayPayloadHandler<class_8710>) CLIENT_RECEIVERS.get(received.method_56479().id());
        if (handler != null) {
            handler.receive(received, new ClientContext());
        }
    }

    @SuppressWarnings("unchecked")
    public static void sendToServer(class_8710 payload) {
        Connection current = connection;
        if (current == null) {
            throw new IllegalStateException("No connection is open to send " + payload.method_56479().id() + " through");
        }
        class_3222 player = current.player();
        class_8710 received = transfer(PayloadTypeRegistry.playC2S(), payload, player.method_51469().method_30349());
        var handler = (ServerPlayNetworking.PlayPayloadHandler<class_8710>) SERVER_RECEIVERS.get(received.method_56479().id());
        if (handler != null) {
            handler.receive(received, new ServerContext(player));
        }
    }

    /** Encodes the payload with its registered codec and decodes it again, as the other side would. */
    @SuppressWarnings("unchecked")
    private static class_8710 transfer(PayloadTypeRegistry<class_9129> registry, class_8710 payload, class_5455 registries) {
        class_2960 id = payload.method_56479().id();
        var codec = (class_9139<class_9129, class_8710>) registry.get(id);
        if (codec == null) {
            throw new IllegalArgumentException("Payload " + id + " is not registered for this direction");
        }
        class_9129 buf = new class_9129(Unpooled.buffer(), registries);
        codec.encode(buf, payload);
        class_8710 decoded = codec.decode(buf);
        if (buf.readableBytes() > 0) {
            throw new IllegalStateException("Payload " + id + " left " + buf.readableBytes() + " bytes unread");
        }
        return decoded;
    }
}
