package pellaren.openmodularturrets.client.compat;

import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import pellaren.openmodularturrets.compat.network.PacketType;

/**
 * Client-side networking: routing a packet to its handler, and sending one to the server.
 */
@Environment(EnvType.CLIENT)
public final class ClientNetworkCompat {

  /**
   * Static helpers only; no instances.
   */
  private ClientNetworkCompat() {}

  /**
   * Routes packets of the given type to a handler.
   */
  @SuppressWarnings("unchecked")
  public static <T> void registerHandler(PacketType<T> type, Consumer<T> handler) {
    // The cast trusts that a payload of this type always wraps a T, which holds only if each
    // PacketType owns its own payload type.
    ClientPlayNetworking.registerGlobalReceiver(type.payloadType(), (payload, context) ->
            handler.accept(((PacketType.Payload<T>) payload).packet()));
  }

  /** Sends a packet to the server. */
  public static <T> void sendToServer(PacketType<T> type, T packet) {
    // The packet is wrapped in its type's payload before sending, the same wrapping the receiver
    // above unpacks.
    ClientPlayNetworking.send(type.wrap(packet));
  }
}
