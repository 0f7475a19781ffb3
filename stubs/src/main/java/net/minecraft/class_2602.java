/* Stand-in for Minecraft 1.21.1 ClientPlayPacketListener (intermediary class_2602). */
package net.minecraft;

/**
 * Empty here; Minecraft's listener declares a handler per packet.
 */
public interface class_2602 {
}
