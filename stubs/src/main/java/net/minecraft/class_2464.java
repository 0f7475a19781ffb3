/* Stand-in for Minecraft 1.21.1 BlockRenderType (intermediary class_2464). */
package net.minecraft;

public enum class_2464 { INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL;
    public static final class_2464 field_11456 = ENTITYBLOCK_ANIMATED;
    public static final class_2464 field_11458 = MODEL;
}
