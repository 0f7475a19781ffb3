/* Stand-in for Minecraft 1.21.1 ParticleTypes (intermediary class_2398). */
package net.minecraft;

public final class class_2398 {
}
