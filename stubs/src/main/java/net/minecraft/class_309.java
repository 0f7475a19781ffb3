/* Stand-in for Minecraft 1.21.1 Keyboard (intermediary class_309): key and character input from the window. */
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps which keys are held (Screen.hasShiftDown reads it) and hands presses and typed
 * characters to the shown screen.
 */
public class class_309 {
    private static final int RELEASE = 0;

    private final class_310 client;
    private final Set<Integer> held = new HashSet<>();

    class_309(class_310 client) {
        this.client = client;
    }

    /** onKey: action 1 (press) or 2 (repeat) holds the key and passes it to the screen's keyPressed; 0 releases it. */
    public void method_1466(long window, int key, int scancode, int action, int modifiers) {
        // The window handle is ignored; the real keyboard drops input from any other window.
        if (action == RELEASE) {
            held.remove(key);
            return;
        }
        held.add(key);
        if (client.field_1755 != null) {
            client.field_1755.method_25404(key, scancode, modifiers);
        }
    }

    /** onChar: passes a typed character to the screen's charTyped. */
    public void method_1457(long window, int codePoint, int modifiers) {
        if (client.field_1755 != null) {
            client.field_1755.method_25400((char) codePoint, modifiers);
        }
    }

    boolean isHeld(int key) {
        return held.contains(key);
    }
}
