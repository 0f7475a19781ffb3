/* Stand-in for Minecraft 1.21.1 Vec3d (intermediary class_243). */
package net.minecraft;

public class class_243 {
}
