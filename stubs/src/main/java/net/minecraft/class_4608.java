/* Stand-in for Minecraft 1.21.1 OverlayTexture (intermediary class_4608). */
package net.minecraft;

public class class_4608 {
}
