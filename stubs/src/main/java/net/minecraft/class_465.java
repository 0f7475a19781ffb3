/* Stand-in for Minecraft 1.21.1 HandledScreen (intermediary class_465): the screen of a menu (screen handler). */
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    /** handler */
    protected final T field_2797;
    /** backgroundWidth */
    protected int field_2792 = 176;
    /** backgroundHeight */
    protected int field_2779 = 166;
    /** x: left edge of the background, set by init. */
    protected int field_2776;
    /** y: top edge of the background, set by init. */
    protected int field_2800;
    /** playerInventoryTitleY */
    protected int field_25270;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_25270 = field_2779 - 94;
    }

    /** getScreenHandler */
    public T method_17577() {
        return field_2797;
    }

    /** init: centres the background. */
    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    /** tick: handledScreenTick while the player lives; a dead player closes the menu. */
    @Override
    public final void method_25393() {
        super.method_25393();
        class_746 player = field_22787 == null ? null : field_22787.field_1724;
        // A null player still ticks here; the real screen also closes the menu once the player is
        // removed.
        if (player == null || player.method_5805()) {
            method_37432();
        } else {
            player.method_7346();
        }
    }

    /** handledScreenTick: nothing by default. */
    protected void method_37432() {
    }

    /** render: background (drawBackground), widgets, the slots' stacks, then the foreground labels. */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        for (class_1735 slot : field_2797.field_7761) {
            context.method_51427(slot.method_7677(), field_2776 + slot.field_7873, field_2800 + slot.field_7872);
        }
        method_2388(context, mouseX, mouseY);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
    }

    /** drawBackground */
    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /** drawForeground: the title and the inventory label, drawn as nothing. */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
    }

    /** drawMouseoverTooltip: the tooltip of the stack in the slot (16 by 16) under the mouse. */
    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            int x = field_2776 + slot.field_7873;
            int y = field_2800 + slot.field_7872;
            // Unlike the real screen, a stack on the cursor does not hide the tooltip, and the
            // hover area is 16 pixels wide, not the real 18.
            if (slot.method_7681() && mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                // The stand-in has no tooltip contexts or types; nothing here reads them.
                context.method_51434(field_22793, slot.method_7677().method_7950(null, field_22787.field_1724, null),
                        mouseX, mouseY);
                return;
            }
        }
    }

    /** close: the player closes its menu, then the client shows no screen. */
    @Override
    public void method_25419() {
        if (field_22787.field_1724 != null) {
            field_22787.field_1724.method_7346();
        }
        super.method_25419();
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
