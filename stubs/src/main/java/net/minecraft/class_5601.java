/* Stand-in for Minecraft 1.21.1 EntityModelLayer (intermediary class_5601). */
package net.minecraft;

public final class class_5601 {
}
