/* Stand-in for Minecraft 1.21.1 TextRenderer (intermediary class_327): every character is 6 pixels wide. */
package net.minecraft;

public class class_327 {
    private static final int CHAR_WIDTH = 6;

    class_327() {
    }

    /** getWidth */
    public int method_27525(class_5348 text) {
        return text.method_10851().length() * CHAR_WIDTH;
    }

    /** getWidth of a plain string. */
    public int method_1727(String text) {
        return text.length() * CHAR_WIDTH;
    }
}
