/* Stand-in for Minecraft 1.21.1 PlayerInventory (intermediary class_1661). */
package net.minecraft;

import java.util.List;

/**
 * Holds a player's main, armour and off-hand slots behind one combined index, with simpler insert
 * and use checks than Minecraft's.
 */
public class class_1661 implements class_1263 {
    /** The 36 main slots: 0..8 hotbar, 9..35 the rest. */
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    /** armor, 4 slots (inventory slots 36..39). */
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    /** offHand, 1 slot (inventory slot 40). */
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    private final List<class_2371<class_1799>> combined = List.of(field_7547, field_7548, field_7544);
    /** selectedSlot: the hotbar slot in the main hand. */
    public int field_7545;
    /** player */
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    /** getMainHandStack */
    public class_1799 method_7391() {
        return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037;
    }

    /** getEmptySlot: first empty main slot, -1 if none. */
    public int method_7390() {
        for (int i = 0; i < field_7547.size(); i++) {
            if (field_7547.get(i).method_7960()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * insertStack: tops up matching stacks (selected slot first) and then fills empty main
     * slots, shrinking the given stack by what went in. True if all of it fitted.
     */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) {
            return false;
        }
        int before = stack.method_7947();
        // Only the selected slot and then the main slots get topped up; Minecraft also tries the
        // off-hand slot before the main slots, and in creative mode empties the stack and reports
        // success.
        mergeInto(field_7545, stack);
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            mergeInto(i, stack);
        }
        while (!stack.method_7960()) {
            int empty = method_7390();
            if (empty < 0) {
                break;
            }
            field_7547.set(empty, stack.method_7971(Math.min(stack.method_7947(), maxFor(stack))));
        }
        if (stack.method_7947() != before) {
            method_5431();
        }
        return stack.method_7960();
    }

    private void mergeInto(int slot, class_1799 stack) {
        if (slot < 0 || slot >= field_7547.size()) {
            return;
        }
        class_1799 existing = field_7547.get(slot);
        if (existing.method_7960() || !class_1799.method_31577(existing, stack)) {
            return;
        }
        int moved = Math.min(stack.method_7947(), maxFor(existing) - existing.method_7947());
        if (moved > 0) {
            existing.method_7933(moved);
            stack.method_7934(moved);
        }
    }

    private int maxFor(class_1799 stack) {
        return Math.min(method_5444(), stack.method_7914());
    }

    /** offerOrDrop: inserts the stack and drops what does not fit at the player's feet. */
    public void method_7398(class_1799 stack) {
        method_7394(stack);
        if (!stack.method_7960()) {
            class_1937 world = field_7546.method_37908();
            world.method_8649(new class_1542(world, field_7546.method_23317(), field_7546.method_23318(),
                    field_7546.method_23321(), stack.method_7972()));
            stack.method_7939(0);
        }
    }

    private class_2371<class_1799> listOf(int slot) {
        int start = 0;
        for (class_2371<class_1799> list : combined) {
            if (slot >= start && slot < start + list.size()) {
                return list;
            }
            start += list.size();
        }
        return null;
    }

    private int offsetOf(int slot) {
        int start = 0;
        for (class_2371<class_1799> list : combined) {
            if (slot < start + list.size()) {
                return slot - start;
            }
            start += list.size();
        }
        return -1;
    }

    @Override
    public int method_5439() {
        return field_7547.size() + field_7548.size() + field_7544.size();
    }

    @Override
    public boolean method_5442() {
        for (class_2371<class_1799> list : combined) {
            for (class_1799 stack : list) {
                if (!stack.method_7960()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        class_2371<class_1799> list = listOf(slot);
        return list == null ? class_1799.field_8037 : list.get(offsetOf(slot));
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_2371<class_1799> list = listOf(slot);
        return list == null ? class_1799.field_8037 : class_1262.method_5430(list, offsetOf(slot), amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_2371<class_1799> list = listOf(slot);
        return list == null ? class_1799.field_8037 : class_1262.method_5428(list, offsetOf(slot));
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        class_2371<class_1799> list = listOf(slot);
        if (list != null) {
            list.set(offsetOf(slot), stack);
        }
    }

    /**
     * Does nothing in this stub; in Minecraft this bumps the inventory's change counter.
     */
    @Override
    public void method_5431() {
    }

    /** canPlayerUse: while the player is alive. */
    @Override
    public boolean method_5443(class_1657 player) {
        // Minecraft instead allows any player within reach of the owner while the owner is not
        // removed.
        return player == field_7546 && player.method_5805();
    }

    @Override
    public void method_5448() {
        for (class_2371<class_1799> list : combined) {
            list.clear();
        }
    }
}
