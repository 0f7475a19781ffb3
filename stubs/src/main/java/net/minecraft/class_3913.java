/* Stand-in for Minecraft 1.21.1 PropertyDelegate (intermediary class_3913). */
package net.minecraft;

public interface class_3913 {
}
