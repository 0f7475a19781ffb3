/* Stand-in for Minecraft 1.21.1 BlockRenderView (intermediary class_1920). */
package net.minecraft;

public interface class_1920 extends class_1922 {
    /** Whether the sky shines down onto pos (no light-blocking block above it). */
    boolean method_8311(class_2338 pos);
}
