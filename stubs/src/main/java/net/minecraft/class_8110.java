/* Stand-in for Minecraft 1.21.1 DamageType (intermediary class_8110). */
package net.minecraft;

/**
 * Only msgId and exhaustion; Minecraft's record also has scaling, effects and death message type.
 */
public record class_8110(String msgId, float exhaustion) {
}
