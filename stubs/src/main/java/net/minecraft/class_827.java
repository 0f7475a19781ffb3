/* Stand-in for Minecraft 1.21.1 BlockEntityRenderer (intermediary class_827). */
package net.minecraft;

public interface class_827<T extends class_2586> {
}
