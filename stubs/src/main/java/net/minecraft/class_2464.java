/* Stand-in for Minecraft 1.21.1 BlockRenderType (intermediary class_2464). */
package net.minecraft;

public enum class_2464 { INVISIBLE, field_11456, field_11458;
}
