/* Stand-in for Minecraft 1.21.1 RecipeCategory (intermediary class_7800). */
package net.minecraft;

public enum class_7800 {
    field_40634, field_40639, field_40642
}
