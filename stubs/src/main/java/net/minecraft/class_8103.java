/* Stand-in for Minecraft 1.21.1 DamageTypeTags (intermediary class_8103). */
package net.minecraft;

public final class class_8103 {
}
