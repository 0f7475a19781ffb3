/* Stand-in for Minecraft 1.21.1 TooltipType (intermediary class_1836). */
package net.minecraft;

public interface class_1836 {
    /** BASIC */
    class_1836 field_41070 = () -> false;
    /** ADVANCED (F3+H) */
    class_1836 field_41071 = () -> true;

    /** isAdvanced */
    boolean method_8035();
}
