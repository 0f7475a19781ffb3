/* Stand-in for Minecraft 1.21.1 Vec3i (intermediary class_2382). */
package net.minecraft;

public class class_2382 {
}
