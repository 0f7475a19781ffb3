/* Stand-in for Minecraft 1.21.1 AmbientEntity (intermediary class_1421). */
package net.minecraft;

public abstract class class_1421 extends class_1309 {
}
