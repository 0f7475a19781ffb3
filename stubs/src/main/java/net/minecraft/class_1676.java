/* Stand-in for Minecraft 1.21.1 ProjectileEntity (intermediary class_1676). */
package net.minecraft;

public abstract class class_1676 extends class_1297 {
}
