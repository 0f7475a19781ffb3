/* Stand-in for Minecraft 1.21.1 ScreenHandlerType (intermediary class_3917). */
package net.minecraft;

public class class_3917<T extends class_1703> {
}
