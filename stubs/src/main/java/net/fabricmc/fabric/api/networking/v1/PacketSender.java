/* Stand-in for Fabric API's PacketSender (fabric-networking-api-v1). */
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_8710;

/** Sends payloads to the other end of one connection. */
@FunctionalInterface
public interface PacketSender {
    void sendPacket(class_8710 payload);
}
