package pellaren.openmodularturrets.client.network;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

import pellaren.openmodularturrets.client.compat.ClientNetworkCompat;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.network.OMTPackets;

/**
 * Client halves of OMT's networking: applies the server's config on sync and
 * falls back to the local config on disconnect.
 */
@Environment(EnvType.CLIENT)
public final class ClientPacketHandlers {

    private ClientPacketHandlers() {
        // Static holder; never instantiated.
    }

    /**
     * Registered once at client init; the disconnect hook restores the local config so server
     * values never carry over into the next world or server joined.
     */
    public static void init() {
        ClientNetworkCompat.registerHandler(
                OMTPackets.CONFIG_SYNC, packet -> OMTConfig.applyServerConfig(packet.json()));

        ClientPlayConnectionEvents.DISCONNECT.register(
                (handler, client) -> OMTConfig.useLocalConfig());
    }
}
