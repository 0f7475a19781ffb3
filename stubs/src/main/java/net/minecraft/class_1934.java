/* Stand-in for Minecraft 1.21.1 GameMode (intermediary class_1934). */
package net.minecraft;

/**
 * The real GameMode also has ADVENTURE.
 */
public enum class_1934 {
    /** SURVIVAL */
    field_9215,
    /** CREATIVE */
    field_9220,
    /** SPECTATOR */
    field_9219
}
