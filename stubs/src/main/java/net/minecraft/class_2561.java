/* Stand-in for Minecraft 1.21.1 Text (intermediary class_2561). */
package net.minecraft;

public interface class_2561 extends class_5348 {
}
