/* Stand-in for Minecraft 1.21.1 SoundCategory (intermediary class_3419). */
package net.minecraft;

public enum class_3419 { MASTER, field_15245, field_15256;
}
