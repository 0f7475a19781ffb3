/* Stand-in for Minecraft 1.21.1 AbstractHorseEntity (intermediary class_1496). */
package net.minecraft;

public abstract class class_1496 extends class_1429 {
}
