/* Stand-in for Minecraft 1.21.1 Properties (intermediary class_2741). */
package net.minecraft;

public class class_2741 {
}
