/* Stand-in for Minecraft 1.21.1 TextFieldWidget (intermediary class_342). */
package net.minecraft;

public class class_342 extends class_339 {
}
