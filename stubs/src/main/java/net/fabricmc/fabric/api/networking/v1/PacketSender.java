/* Stand-in for Fabric API's PacketSender (fabric-networking-api-v1). */
package net.fabricmc.fabric.api.networking.v1;

/** The other end of one connection, as the connection events hand it on; nothing here sends through it. */
public interface PacketSender {
}
