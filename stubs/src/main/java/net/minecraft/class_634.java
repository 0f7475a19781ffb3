/* Stand-in for Minecraft 1.21.1 ClientPlayNetworkHandler (intermediary class_634). */
package net.minecraft;

/** The client's end of its connection to a server. */
public class class_634 {
}
