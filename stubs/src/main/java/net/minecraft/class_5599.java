/* Stand-in for Minecraft 1.21.1 EntityModelLoader (intermediary class_5599). */
package net.minecraft;

public class class_5599 {
}
