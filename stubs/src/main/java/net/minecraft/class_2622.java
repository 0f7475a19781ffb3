/* Stand-in for Minecraft 1.21.1 BlockEntityUpdateS2CPacket (intermediary class_2622). */
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
}
