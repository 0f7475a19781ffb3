/* Stand-in for Minecraft 1.21.1 EntityType (intermediary class_1299). */
package net.minecraft;

public class class_1299<T extends class_1297> {
    /* Stand-in for EntityType.Builder. */
    public static class class_1300<T extends class_1297> {
    }
    /* Stand-in for EntityType.EntityFactory. */
    public interface class_4049<T extends class_1297> {
    }
}
