/* Stand-in for Minecraft 1.21.1 FlyingItemEntity (intermediary class_3856). */
package net.minecraft;

public interface class_3856 {
}
