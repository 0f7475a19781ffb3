/* Stand-in for Minecraft 1.21.1 AnimalEntity (intermediary class_1429). */
package net.minecraft;

/** Passive animals. */
public abstract class class_1429 extends class_1309 {
    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }
}
