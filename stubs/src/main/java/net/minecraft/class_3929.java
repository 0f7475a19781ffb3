/* Stand-in for Minecraft 1.21.1 HandledScreens (intermediary class_3929). */
package net.minecraft;

public final class class_3929 {
    /* Stand-in for HandledScreens.Provider. */
    public interface class_3930<M extends class_1703, U extends class_437> {
    }
}
