/* Stand-in for Minecraft 1.21.1 AnimalEntity (intermediary class_1429). */
package net.minecraft;

public abstract class class_1429 extends class_1309 {
}
