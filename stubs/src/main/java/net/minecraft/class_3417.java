/* Stand-in for Minecraft 1.21.1 SoundEvents (intermediary class_3417). */
package net.minecraft;

public final class class_3417 {
}
