/* Stand-in for Minecraft 1.21.1 Registries (intermediary class_7923). */
package net.minecraft;

public final class class_7923 {
}
