/* Stand-in for Minecraft 1.21.1 BlockEntityRendererFactories (intermediary class_5616). */
package net.minecraft;

public final class class_5616 {
}
