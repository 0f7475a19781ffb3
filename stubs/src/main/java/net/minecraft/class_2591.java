/* Stand-in for Minecraft 1.21.1 BlockEntityType (intermediary class_2591). */
package net.minecraft;

public class class_2591<T extends class_2586> {
    /* Stand-in for BlockEntityType.Builder. */
    public static final class class_2592<T extends class_2586> {
    }
    /* Stand-in for BlockEntityType.BlockEntityFactory. */
    public interface class_5559<T extends class_2586> {
    }
}
