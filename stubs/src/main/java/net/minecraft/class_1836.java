/* Stand-in for Minecraft 1.21.1 TooltipType (intermediary class_1836). */
package net.minecraft;

/**
 * Empty here; the real TooltipType declares isAdvanced and isCreative.
 */
public interface class_1836 {
}
