/* Stand-in for Minecraft 1.21.1 ScreenHandlerType (intermediary class_3917). */
package net.minecraft;

/** A menu type, registered in the screen handler registry; subclasses say how a client builds the menu. */
public class class_3917<T extends class_1703> {
    protected class_3917() {
    }
}
