/* Stand-in for Minecraft 1.21.1 PacketCodec (intermediary class_9139). */
package net.minecraft;

public interface class_9139<B, V> extends class_9141<B, V>, class_9142<B, V> {
}
