/* Stand-in for Minecraft 1.21.1 StatusEffects (intermediary class_1294). */
package net.minecraft;

public final class class_1294 {
}
