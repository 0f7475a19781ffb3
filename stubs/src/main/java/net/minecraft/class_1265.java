/* Stand-in for Minecraft 1.21.1 InventoryChangedListener (intermediary class_1265). */
package net.minecraft;

public interface class_1265 {
    /** onInventoryChanged */
    void method_5453(class_1263 sender);
}
