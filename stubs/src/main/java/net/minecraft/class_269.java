/* Stand-in for Minecraft 1.21.1 Scoreboard (intermediary class_269). */
package net.minecraft;

public class class_269 {
}
