/* Stand-in for Minecraft 1.21.1 ItemPlacementContext (intermediary class_1750). */
package net.minecraft;

public class class_1750 {
}
