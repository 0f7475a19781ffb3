/* Stand-in for Minecraft 1.21.1 ClickableWidget (intermediary class_339). */
package net.minecraft;

public abstract class class_339 {
}
