/* Stand-in for Minecraft 1.21.1 TextFieldWidget (intermediary class_342). */
package net.minecraft;

/**
 * Holds its text; typing (charTyped) appends while focused, Backspace removes the last character.
 * The cursor always sits at the end.
 */
public class class_342 extends class_339 {
    private static final int KEY_BACKSPACE = 259;

    private String text = "";
    private int maxLength = 32;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
    }

    /** setText: cut to the maximum length. */
    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    /** getText */
    public String method_1882() {
        return text;
    }

    /** setMaxLength: cuts the current text if it is longer. */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        method_1852(text);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Like the real field: only while focused, and no control characters or section signs.
        if (!method_25370() || chr < ' ' || chr == 127 || chr == '\u00a7') {
            return false;
        }
        if (text.length() < maxLength) {
            text = text + chr;
        }
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only Backspace is handled; the real field also takes Delete, arrows, Home, End, and copy
        // and paste.
        if (!method_25370() || keyCode != KEY_BACKSPACE) {
            return false;
        }
        if (!text.isEmpty()) {
            text = text.substring(0, text.length() - 1);
        }
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }
}
