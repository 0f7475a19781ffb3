/* Stand-in for Minecraft 1.21.1 PistonBehavior (intermediary class_3619). */
package net.minecraft;

/**
 * Only NORMAL and BLOCK exist in this stub; the real enum also has DESTROY, IGNORE and PUSH_ONLY.
 */
public enum class_3619 { NORMAL, BLOCK;
    public static final class_3619 field_15972 = BLOCK;
}
