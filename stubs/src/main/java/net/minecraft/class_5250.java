/* Stand-in for Minecraft 1.21.1 MutableText (intermediary class_5250). */
package net.minecraft;

public class class_5250 implements class_2561 {
}
