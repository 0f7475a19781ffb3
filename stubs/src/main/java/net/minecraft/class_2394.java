/* Stand-in for Minecraft 1.21.1 ParticleEffect (intermediary class_2394). */
package net.minecraft;

/** A particle to spawn; worlds may record the ones spawned. */
public interface class_2394 {
}
