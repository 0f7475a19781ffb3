/* Stand-in for Minecraft 1.21.1 PacketByteBuf (intermediary class_2540). */
package net.minecraft;

public class class_2540 {
}
