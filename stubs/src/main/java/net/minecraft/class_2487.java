/* Stand-in for Minecraft 1.21.1 NbtCompound (intermediary class_2487). */
package net.minecraft;

public class class_2487 implements class_2520 {
}
