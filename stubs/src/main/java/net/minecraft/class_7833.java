/* Stand-in for Minecraft 1.21.1 RotationAxis (intermediary class_7833). */
package net.minecraft;

public interface class_7833 {
}
