/* Stand-in for Minecraft 1.21.1 BlockWithEntity (intermediary class_2237). */
package net.minecraft;

public abstract class class_2237 extends class_2248 {
}
