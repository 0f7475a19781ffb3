/* Stand-in for Minecraft 1.21.1 TexturedModelData (intermediary class_5607). */
package net.minecraft;

public class class_5607 {
}
