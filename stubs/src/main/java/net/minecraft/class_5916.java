/* Stand-in for Minecraft 1.21.1 ScreenHandlerSyncHandler (intermediary class_5916). */
package net.minecraft;

/** Receives a server menu's changes to send to the client (see ScreenHandler.sendContentUpdates). */
public interface class_5916 {
    /** updateSlot */
    void method_34262(class_1703 handler, int slot, class_1799 stack);

    /** updateProperty */
    void method_34264(class_1703 handler, int property, int value);
}
