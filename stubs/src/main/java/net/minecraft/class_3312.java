/* Stand-in for Minecraft 1.21.1 UserCache (intermediary class_3312). */
package net.minecraft;

public class class_3312 {
}
