/* Stand-in for Minecraft 1.21.1 NarrationPart (intermediary class_6381). */
package net.minecraft;

public enum class_6381 { TITLE;

    public static final class_6381 field_33788 = TITLE;
}
