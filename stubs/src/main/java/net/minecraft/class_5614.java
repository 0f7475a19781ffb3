/* Stand-in for Minecraft 1.21.1 BlockEntityRendererFactory (intermediary class_5614). */
package net.minecraft;

public interface class_5614<T extends class_2586> {
    /* Stand-in for BlockEntityRendererFactory.Context. */
    public static class class_5615 {
    }
}
