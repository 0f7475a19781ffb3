/* Stand-in for Minecraft 1.21.1 PlayerEntity (intermediary class_1657). */
package net.minecraft;

public abstract class class_1657 extends class_1309 {
}
