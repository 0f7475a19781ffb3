/* Stand-in for Minecraft 1.21.1 SoundCategory (intermediary class_3419). */
package net.minecraft;

/** BLOCKS (field_15245), AMBIENT (field_15256). */
public enum class_3419 { field_15245, field_15256;
}
