/* Stand-in for Minecraft 1.21.1 SlotActionType (intermediary class_1713). */
package net.minecraft;

/**
 * Only QUICK_MOVE here; Minecraft defines seven action types.
 */
public enum class_1713 {
    /** QUICK_MOVE: a shift-click. */
    field_7794;
}
