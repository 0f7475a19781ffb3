/* Stand-in for Minecraft 1.21.1 BlockEntityTicker (intermediary class_5558). */
package net.minecraft;

public interface class_5558<T extends class_2586> {
}
