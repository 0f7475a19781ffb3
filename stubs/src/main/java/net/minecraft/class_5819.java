/* Stand-in for Minecraft 1.21.1 Random (intermediary class_5819). */
package net.minecraft;

public interface class_5819 {
}
