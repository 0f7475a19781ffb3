/* Stand-in for Minecraft 1.21.1 Explosion (intermediary class_1927). */
package net.minecraft;

public class class_1927 {
}
