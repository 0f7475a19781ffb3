/* Stand-in for Minecraft 1.21.1 EntityRendererFactory (intermediary class_5617). */
package net.minecraft;

public interface class_5617<T extends class_1297> {
    /* Stand-in for EntityRendererFactory.Context. */
    public static class class_5618 {
    }
}
