/* Stand-in for Minecraft 1.21.1 ButtonWidget (intermediary class_4185). */
package net.minecraft;

public class class_4185 extends class_339 {
    private static final int KEY_ENTER = 257;
    private static final int KEY_SPACE = 32;
    private static final int KEY_KP_ENTER = 335;

    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    /** builder */
    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    /** onPress: runs the button's action. */
    public void method_25306() {
        onPress.onPress(this);
    }

    /** A click presses the button. */
    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_25306();
    }

    /** Enter or Space presses a focused button. */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Unlike the game's button, this skips any active or visible check and plays no click
        // sound.
        if (!method_25370() || (keyCode != KEY_ENTER && keyCode != KEY_SPACE && keyCode != KEY_KP_ENTER)) {
            return false;
        }
        method_25306();
        return true;
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    protected void method_47399(class_6382 builder) {
        builder.method_37034(class_6381.field_33788, method_25369());
    }

    /* Stand-in for ButtonWidget.Builder. */
    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;
        private class_7919 tooltip;

        public class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        /** dimensions */
        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        /** tooltip */
        public class_7840 method_46436(class_7919 tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        /** build */
        public class_4185 method_46431() {
            class_4185 button = new class_4185(x, y, width, height, message, onPress);
            button.method_47400(tooltip);
            return button;
        }
    }

    /* Stand-in for ButtonWidget.PressAction. */
    public interface class_4241 {
        void onPress(class_4185 button);
    }
}
