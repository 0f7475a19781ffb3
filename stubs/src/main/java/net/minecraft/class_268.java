/* Stand-in for Minecraft 1.21.1 Team (intermediary class_268). */
package net.minecraft;

public class class_268 extends class_270 {
}
