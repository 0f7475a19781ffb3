/* Stand-in for Minecraft 1.21.1 EmptyEntityRenderer (intermediary class_6344). */
package net.minecraft;

public class class_6344<T extends class_1297> extends class_897<T> {
}
