/* Stand-in for Minecraft 1.21.1 LivingEntity (intermediary class_1309). */
package net.minecraft;

public abstract class class_1309 extends class_1297 {
}
