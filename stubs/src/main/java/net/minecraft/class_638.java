/* Stand-in for Minecraft 1.21.1 ClientWorld (intermediary class_638). */
package net.minecraft;

public class class_638 extends class_1937 {
}
