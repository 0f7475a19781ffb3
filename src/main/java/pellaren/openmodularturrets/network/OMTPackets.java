/*
 * Registers each packet type once, as a side effect of initializing these static fields in
 * declaration order. Server-to-client types get only a writer and reader, while client-to-server
 * types also get the server handler that receives the decoded record and the sending player.
 */
package pellaren.openmodularturrets.network;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.compat.network.NetworkCompat;
import pellaren.openmodularturrets.compat.network.PacketType;

/**
 * Every packet type of the mod, registered through {@link NetworkCompat} with its serializer
 * pair and, for client -> server packets, its server-side handler.
 */
public final class OMTPackets {

    /**
     * OMT.id builds the channel identifier; for this and RAY the writer runs on the server and the
     * reader on the client.
     */
    public static final PacketType<ConfigSyncPacket> CONFIG_SYNC = NetworkCompat.registerS2C(
            OMT.id("config_sync"),
            ConfigSyncPacket::write, ConfigSyncPacket::read);

    public static final PacketType<RayPacket> RAY = NetworkCompat.registerS2C(
            OMT.id("ray"),
            RayPacket::write, RayPacket::read);

    /**
     * Trust changes route to TrustPacketHandler, which resolves the base itself before touching
     * its TrustManager.
     */
    public static final PacketType<TrustPackets.Add> ADD_TRUSTED_PLAYER = NetworkCompat.registerC2S(
            OMT.id("add_trusted_player"),
            TrustPackets.Add::write, TrustPackets.Add::read, TrustPacketHandler::handleAdd);

    public static final PacketType<TrustPackets.Remove> REMOVE_TRUSTED_PLAYER = NetworkCompat.registerC2S(
            OMT.id("remove_trusted_player"),
            TrustPackets.Remove::write, TrustPackets.Remove::read, TrustPacketHandler::handleRemove);

    public static final PacketType<TrustPackets.ChangeAccess> CHANGE_ACCESS_LEVEL = NetworkCompat.registerC2S(
            OMT.id("change_access_level"),
            TrustPackets.ChangeAccess::write, TrustPackets.ChangeAccess::read,
            TrustPacketHandler::handleChangeAccess);

    public static final PacketType<BasePackets.SimpleAction> BASE_ACTION = NetworkCompat.registerC2S(
            OMT.id("base_action"),
            BasePackets.SimpleAction::write, BasePackets.SimpleAction::read, BasePacketHandler::handleAction);
    public static final PacketType<BasePackets.SetRange> SET_RANGE = NetworkCompat.registerC2S(OMT.id("set_range"),
                    BasePackets.SetRange::write, BasePackets.SetRange::read, BasePacketHandler::handleSetRange);
    public static final PacketType<BasePackets.SetTargeting> SET_TARGETING = NetworkCompat.registerC2S(OMT.id("set_targeting"),
                    BasePackets.SetTargeting::write, BasePackets.SetTargeting::read, BasePacketHandler::handleSetTargeting);

    private OMTPackets() {}

    /**
     * Touch this class so it initializes and the packet types + receivers are registered.
     */
    public static void init() {
    }
}
