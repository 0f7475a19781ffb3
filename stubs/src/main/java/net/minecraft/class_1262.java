/* Stand-in for Minecraft 1.21.1 Inventories (intermediary class_1262). */
package net.minecraft;

import java.util.List;

public class class_1262 {
    private class_1262() {
    }

    /** splitStack: takes up to amount items off stacks[slot]; EMPTY for a bad slot or amount. */
    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        if (slot < 0 || slot >= stacks.size() || stacks.get(slot).method_7960() || amount <= 0) {
            return class_1799.field_8037;
        }
        return stacks.get(slot).method_7971(amount);
    }

    /** removeStack: empties stacks[slot] and returns what was there. */
    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    /** writeNbt: an "Items" list of the non-empty stacks, each tagged with its "Slot" byte. */
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        class_2499 list = new class_2499();
        for (int slot = 0; slot < stacks.size(); slot++) {
            class_1799 stack = stacks.get(slot);
            if (!stack.method_7960()) {
                class_2487 entry = (class_2487) stack.method_57375(registries);
                entry.method_10567("Slot", (byte) slot);
                list.add(entry);
            }
        }
        nbt.method_10566("Items", list);
        return nbt;
    }

    /** readNbt: puts each saved stack back at its "Slot"; slots outside the list are skipped. */
    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        class_2499 list = nbt.method_10554("Items", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            int slot = entry.method_10571("Slot") & 255;
            if (slot < stacks.size()) {
                stacks.set(slot, class_1799.method_57359(registries, entry));
            }
        }
    }
}
