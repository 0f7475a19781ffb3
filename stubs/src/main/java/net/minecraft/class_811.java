/* Stand-in for Minecraft 1.21.1 ModelTransformationMode (intermediary class_811). */
package net.minecraft;

public enum class_811 {
    /** GUI: an item drawn in a screen. */
    field_4317
}
