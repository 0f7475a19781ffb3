/* Stand-in for Minecraft 1.21.1 Slot (intermediary class_1735). */
package net.minecraft;

public class class_1735 {
    private final int index;
    /** inventory */
    public final class_1263 field_7871;
    /** id: the slot's index in its menu, set by addSlot. */
    public int field_7874;
    /** x */
    public final int field_7873;
    /** y */
    public final int field_7872;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    /** getIndex: the slot's index in its inventory. */
    public int method_34266() {
        return index;
    }

    /** getStack */
    public class_1799 method_7677() {
        return field_7871.method_5438(index);
    }

    /** hasStack */
    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    /** setStackNoCallbacks: puts the stack into the inventory and marks it dirty. */
    public void method_7673(class_1799 stack) {
        field_7871.method_5447(index, stack);
        method_7668();
    }

    /** markDirty */
    public void method_7668() {
        field_7871.method_5431();
    }

    /** canInsert */
    public boolean method_7680(class_1799 stack) {
        return true;
    }

    /** getMaxItemCount() */
    public int method_7675() {
        return field_7871.method_5444();
    }

    /** getMaxItemCount(stack) */
    public int method_7676(class_1799 stack) {
        return Math.min(method_7675(), stack.method_7914());
    }

    /** takeStack: removes up to amount items from the slot. */
    public class_1799 method_7671(int amount) {
        return field_7871.method_5434(index, amount);
    }

    /** insertStack(stack): as much of the stack as the slot takes; the stack shrinks by that. */
    public class_1799 method_32756(class_1799 stack) {
        return method_32755(stack, stack.method_7947());
    }

    /** insertStack(stack, count): at most count items; returns the (shrunken) stack. */
    public class_1799 method_32755(class_1799 stack, int count) {
        if (stack.method_7960() || !method_7680(stack)) {
            return stack;
        }
        class_1799 existing = method_7677();
        int moved = Math.min(Math.min(count, stack.method_7947()), method_7676(stack) - existing.method_7947());
        if (moved <= 0) {
            return stack;
        }
        if (existing.method_7960()) {
            method_7673(stack.method_7971(moved));
        } else if (class_1799.method_31577(existing, stack)) {
            stack.method_7934(moved);
            existing.method_7933(moved);
            method_7673(existing);
        }
        return stack;
    }
}
