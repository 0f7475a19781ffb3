/* Stand-in for Minecraft 1.21.1 ClickableWidget (intermediary class_339). */
package net.minecraft;

public abstract class class_339 implements class_4068, class_364 {
    /** width */
    protected int field_22758;
    /** height */
    protected int field_22759;
    private final int x;
    private final int y;
    private class_2561 message;
    private boolean focused;
    private class_7919 tooltip;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    /** getX */
    public int method_46426() {
        return x;
    }

    /** getY */
    public int method_46427() {
        return y;
    }

    /** getMessage */
    public class_2561 method_25369() {
        return message;
    }

    /** setMessage */
    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** setTooltip */
    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_48579(context, mouseX, mouseY, delta);
    }

    /** renderWidget */
    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    /** A left click inside the widget runs onClick and is used. */
    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Unlike the game's widget, this stub takes the click whether or not the widget is active
        // or visible, and plays no click sound.
        if (button != 0 || !method_25405(mouseX, mouseY)) {
            return false;
        }
        method_25348(mouseX, mouseY);
        return true;
    }

    /** onClick: nothing by default. */
    public void method_25348(double mouseX, double mouseY) {
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        // The game's check also needs the widget to be active and visible; here only the bounds
        // count.
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean method_25370() {
        return focused;
    }

    /** appendClickableNarrations */
    protected abstract void method_47399(class_6382 builder);
}
