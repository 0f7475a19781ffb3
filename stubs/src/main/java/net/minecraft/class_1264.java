/* Stand-in for Minecraft 1.21.1 ItemScatterer (intermediary class_1264). */
package net.minecraft;

public class class_1264 {
}
