/* Stand-in for Minecraft 1.21.1 RegistryKeys (intermediary class_7924). */
package net.minecraft;

public final class class_7924 {
}
