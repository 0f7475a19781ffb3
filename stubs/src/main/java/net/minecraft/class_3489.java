/* Stand-in for Minecraft 1.21.1 ItemTags (intermediary class_3489). */
package net.minecraft;

public final class class_3489 {
}
