/* Stand-in for Minecraft 1.21.1 FlyingItemEntity (intermediary class_3856). */
package net.minecraft;

/** An entity drawn as an item. */
public interface class_3856 {
    /** getStack: the item it is drawn as. */
    class_1799 method_7495();
}
