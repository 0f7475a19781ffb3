/* Stand-in for Minecraft 1.21.1 Box (intermediary class_238). */
package net.minecraft;

public class class_238 {
}
