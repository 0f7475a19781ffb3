/* Stand-in for Minecraft 1.21.1 WorldAccess (intermediary class_1936). */
package net.minecraft;

/** A world as block shape updates see it (every class_1937 is one). */
public interface class_1936 extends class_4538 {
}
