/* Stand-in for Minecraft 1.21.1 BooleanProperty (intermediary class_2746). */
package net.minecraft;

public class class_2746 extends class_2769<Boolean> {
}
