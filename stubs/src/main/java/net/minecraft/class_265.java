/* Stand-in for Minecraft 1.21.1 VoxelShape (intermediary class_265). */
package net.minecraft;

public class class_265 {
}
