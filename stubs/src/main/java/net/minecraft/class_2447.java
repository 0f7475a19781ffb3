/* Stand-in for Minecraft 1.21.1 ShapedRecipeJsonBuilder (intermediary class_2447). */
package net.minecraft;

public class class_2447 {
}
