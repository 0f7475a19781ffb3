/* Stand-in for Minecraft 1.21.1 NamedScreenHandlerFactory (intermediary class_3908). */
package net.minecraft;

public interface class_3908 {
    /** getDisplayName: the menu title. */
    class_2561 method_5476();

    /** createMenu (from ScreenHandlerFactory): the server-side menu for the player. */
    class_1703 method_17357(int syncId, class_1661 playerInventory, class_1657 player);
}
