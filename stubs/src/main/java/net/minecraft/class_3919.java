/* Stand-in for Minecraft 1.21.1 ArrayPropertyDelegate (intermediary class_3919). */
package net.minecraft;

public class class_3919 implements class_3913 {
}
