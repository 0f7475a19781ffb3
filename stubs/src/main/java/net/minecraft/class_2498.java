/* Stand-in for Minecraft 1.21.1 BlockSoundGroup (intermediary class_2498). */
package net.minecraft;

public class class_2498 {
}
