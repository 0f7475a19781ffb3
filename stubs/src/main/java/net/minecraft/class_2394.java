/* Stand-in for Minecraft 1.21.1 ParticleEffect (intermediary class_2394). */
package net.minecraft;

public interface class_2394 {
}
