/* Stand-in for Minecraft 1.21.1 ScreenHandler (intermediary class_1703). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    /** slots */
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    /** syncId */
    public final int field_7763;
    private final class_3917<?> type;
    /** Tracked properties: each is one index of an added PropertyDelegate. */
    private final List<Property> properties = new ArrayList<>();
    private final List<class_1799> trackedStacks = new ArrayList<>();
    private final List<Integer> trackedPropertyValues = new ArrayList<>();
    private class_1799 cursorStack = class_1799.field_8037;
    private class_5916 syncHandler;

    private record Property(class_3913 delegate, int index) {
        int get() { return delegate.method_17390(index); }
        void set(int value) { delegate.method_17391(index, value); }
    }

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    /** getType */
    public class_3917<?> method_17358() {
        if (type == null) {
            throw new UnsupportedOperationException("This menu was made without a type");
        }
        return type;
    }

    /** addSlot: appends the slot and gives it its menu index. */
    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        trackedStacks.add(class_1799.field_8037);
        return slot;
    }

    /** addProperties: tracks every index of the delegate for syncing. */
    protected void method_17360(class_3913 delegate) {
        for (int i = 0; i < delegate.method_17389(); i++) {
            properties.add(new Property(delegate, i));
            trackedPropertyValues.add(0);
        }
    }

    /** setProperty: a synced property value arriving (client side). */
    public void method_7606(int id, int value) {
        properties.get(id).set(value);
    }

    /** setStackInSlot: a synced slot content arriving (client side). */
    public void method_7619(int slot, int revision, class_1799 stack) {
        // The revision is ignored here; Minecraft also stores it as the handler's revision.
        field_7761.get(slot).method_7673(stack);
    }

    /** updateSyncHandler: from now on changes go to the handler; everything is sent once right away. */
    public void method_34248(class_5916 handler) {
        this.syncHandler = handler;
        for (int i = 0; i < trackedStacks.size(); i++) {
            trackedStacks.set(i, field_7761.get(i).method_7677().method_7972());
            handler.method_34262(this, i, trackedStacks.get(i).method_7972());
        }
        for (int i = 0; i < properties.size(); i++) {
            trackedPropertyValues.set(i, properties.get(i).get());
            handler.method_34264(this, i, trackedPropertyValues.get(i));
        }
    }

    /** sendContentUpdates: sends the slots and properties that changed since the last call. */
    public void method_7623() {
        // Only slots and properties are compared here; Minecraft's sendContentUpdates also sends a
        // changed cursor stack.
        for (int i = 0; i < field_7761.size(); i++) {
            class_1799 current = field_7761.get(i).method_7677();
            if (!class_1799.method_7973(trackedStacks.get(i), current)) {
                trackedStacks.set(i, current.method_7972());
                if (syncHandler != null) {
                    syncHandler.method_34262(this, i, current.method_7972());
                }
            }
        }
        for (int i = 0; i < properties.size(); i++) {
            int value = properties.get(i).get();
            if (trackedPropertyValues.get(i) != value) {
                trackedPropertyValues.set(i, value);
                if (syncHandler != null) {
                    syncHandler.method_34264(this, i, value);
                }
            }
        }
    }

    /** quickMove: the shift-click move out of the slot; returns what moved, EMPTY to stop. */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** canUse */
    public abstract boolean method_7597(class_1657 player);

    /**
     * onSlotClick. PICKUP (button 0 = whole stack, 1 = half/one) moves stacks between the slot
     * and the cursor; QUICK_MOVE shift-clicks, repeating quickMove while it moves the same item.
     */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        // Any index outside the slots does nothing here; in Minecraft index -999, a click outside
        // the window, drops the cursor stack.
        if (slotIndex < 0 || slotIndex >= field_7761.size()) {
            return;
        }
        class_1735 slot = field_7761.get(slotIndex);
        if (actionType == class_1713.field_7794) {
            class_1799 moved = method_7601(player, slotIndex);
            while (!moved.method_7960() && class_1799.method_7984(slot.method_7677(), moved)) {
                moved = method_7601(player, slotIndex);
            }
            return;
        }
        // Every action other than QUICK_MOVE is handled as PICKUP here; Minecraft also throws,
        // swaps, clones, collects and drags.
        class_1799 slotStack = slot.method_7677();
        class_1799 cursor = cursorStack;
        if (slotStack.method_7960()) {
            if (!cursor.method_7960()) {
                cursorStack = slot.method_32755(cursor, button == 0 ? cursor.method_7947() : 1);
            }
        } else if (cursor.method_7960()) {
            int amount = button == 0 ? slotStack.method_7947() : (slotStack.method_7947() + 1) / 2;
            cursorStack = slot.method_7671(Math.min(amount, slotStack.method_7914()));
        } else if (slot.method_7680(cursor)) {
            if (class_1799.method_31577(slotStack, cursor)) {
                cursorStack = slot.method_32755(cursor, button == 0 ? cursor.method_7947() : 1);
            } else if (cursor.method_7947() <= slot.method_7676(cursor)) {
                slot.method_7673(cursor);
                cursorStack = slotStack;
            }
        } else if (class_1799.method_31577(slotStack, cursor)) {
            int room = cursor.method_7914() - cursor.method_7947();
            class_1799 taken = slot.method_7671(Math.min(room, slotStack.method_7947()));
            cursor.method_7933(taken.method_7947());
        }
        if (cursorStack.method_7960()) {
            cursorStack = class_1799.field_8037;
        }
    }

    /** onClosed: the cursor stack goes back to the player. */
    public void method_7595(class_1657 player) {
        if (!cursorStack.method_7960()) {
            player.method_31548().method_7398(cursorStack);
            cursorStack = class_1799.field_8037;
        }
    }

    /**
     * insertItem: merges the stack into slots [start, end) (backwards if fromLast), first onto
     * equal stacks, then into the first empty slot that accepts it. True if anything moved.
     */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        int i = fromLast ? end - 1 : start;
        if (stack.method_7946()) {
            while (!stack.method_7960() && (fromLast ? i >= start : i < end)) {
                class_1735 slot = field_7761.get(i);
                class_1799 existing = slot.method_7677();
                if (!existing.method_7960() && class_1799.method_31577(stack, existing)) {
                    int total = existing.method_7947() + stack.method_7947();
                    int max = slot.method_7676(existing);
                    if (total <= max) {
                        stack.method_7939(0);
                        existing.method_7939(total);
                        slot.method_7668();
                        moved = true;
                    } else if (existing.method_7947() < max) {
                        stack.method_7934(max - existing.method_7947());
                        existing.method_7939(max);
                        slot.method_7668();
                        moved = true;
                    }
                }
                i += fromLast ? -1 : 1;
            }
        }
        if (!stack.method_7960()) {
            i = fromLast ? end - 1 : start;
            while (fromLast ? i >= start : i < end) {
                class_1735 slot = field_7761.get(i);
                if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                    int max = slot.method_7676(stack);
                    slot.method_7673(stack.method_7971(Math.min(stack.method_7947(), max)));
                    slot.method_7668();
                    moved = true;
                    break;
                }
                i += fromLast ? -1 : 1;
            }
        }
        return moved;
    }
}
