/* Stand-in for Minecraft 1.21.1 VoxelShapes (intermediary class_259). */
package net.minecraft;

public final class class_259 {
}
