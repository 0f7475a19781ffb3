/* Stand-in for Minecraft 1.21.1 PistonBehavior (intermediary class_3619). */
package net.minecraft;

public enum class_3619 { NORMAL, DESTROY, field_15972;
}
