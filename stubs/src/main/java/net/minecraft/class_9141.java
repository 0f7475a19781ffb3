/* Stand-in for Minecraft 1.21.1 PacketDecoder (intermediary class_9141). */
package net.minecraft;

public interface class_9141<B, V> {
}
