/* Stand-in for Minecraft 1.21.1 EnderDragonEntity (intermediary class_1510). */
package net.minecraft;

public class class_1510 extends class_1309 {
}
