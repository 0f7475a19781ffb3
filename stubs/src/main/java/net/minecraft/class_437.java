/* Stand-in for Minecraft 1.21.1 Screen (intermediary class_437). */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A screen keeps the widgets its init added (children, in order), routes clicks, scrolls, keys and
 * typed characters to them, and tracks which one has focus.
 */
public abstract class class_437 {
    private static final int KEY_ESCAPE = 256;
    private static final int KEY_LEFT_SHIFT = 340;
    private static final int KEY_RIGHT_SHIFT = 344;

    /** title */
    protected final class_2561 field_22785;
    /** client; set by init(client, width, height). */
    protected class_310 field_22787;
    /** width */
    public int field_22789;
    /** height */
    public int field_22790;
    /** textRenderer */
    protected class_327 field_22793;

    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();
    private class_364 focused;

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** init(client, width, height): what the client calls when it shows the screen; drops the old widgets and runs init(). */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        clearChildren();
        method_25426();
    }

    /** init: adds the widgets. */
    protected void method_25426() {
    }

    /** clearAndInit: rebuilds the widgets in place. */
    protected void method_41843() {
        clearChildren();
        method_25426();
    }

    private void clearChildren() {
        children.clear();
        drawables.clear();
        focused = null;
    }

    /** addDrawableChild: keeps the widget (drawn and given input) and returns it. */
    protected <T extends class_364 & class_4068> T method_37063(T child) {
        children.add(child);
        drawables.add(child);
        return child;
    }

    /** children, in the order they were added. */
    public List<? extends class_364> method_25396() {
        return Collections.unmodifiableList(children);
    }

    /** setFocused: the old element loses focus, the new one gains it. */
    public void method_25395(class_364 element) {
        if (focused != null) {
            focused.method_25365(false);
        }
        if (element != null) {
            element.method_25365(true);
        }
        focused = element;
    }

    /** tick: nothing by default. */
    public void method_25393() {
    }

    /** close: the client shows no screen. */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    /** removed: called when the client replaces this screen. */
    public void method_25432() {
    }

    /** shouldPause */
    public boolean method_25421() {
        return true;
    }

    /** shouldCloseOnEsc */
    public boolean method_25422() {
        return true;
    }

    /** render: background, then every widget. Nothing is drawn. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_4068 drawable : new ArrayList<>(drawables)) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }

    /** renderBackground */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    /** mouseClicked: the first child that takes the click gets focus. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : new ArrayList<>(children)) {
            if (child.method_25402(mouseX, mouseY, button)) {
                method_25395(child);
                return true;
            }
        }
        return false;
    }

    /** mouseScrolled: goes to the child under the mouse. */
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        for (class_364 child : new ArrayList<>(children)) {
            if (child.method_25405(mouseX, mouseY)) {
                return child.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
            }
        }
        return false;
    }

    /** keyPressed: Escape closes the screen; other keys go to the focused child. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == KEY_ESCAPE && method_25422()) {
            method_25419();
            return true;
        }
        // Tab and arrow keys do not move focus here, unlike the real screen.
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    /** charTyped: goes to the focused child. */
    public boolean method_25400(char chr, int modifiers) {
        return focused != null && focused.method_25400(chr, modifiers);
    }

    /** hasShiftDown: either Shift key is held on the client's keyboard. */
    public static boolean method_25442() {
        class_309 keyboard = class_310.method_1551().field_1774;
        return keyboard.isHeld(KEY_LEFT_SHIFT) || keyboard.isHeld(KEY_RIGHT_SHIFT);
    }
}
