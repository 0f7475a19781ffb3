/* Stand-in for Minecraft 1.21.1 TagKey (intermediary class_6862). */
package net.minecraft;

public final class class_6862<T> {
}
