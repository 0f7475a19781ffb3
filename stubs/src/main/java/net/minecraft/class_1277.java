/* Stand-in for Minecraft 1.21.1 SimpleInventory (intermediary class_1277). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1277 implements class_1263 {
    private final int size;
    /** heldStacks */
    public final class_2371<class_1799> field_5828;
    private final List<class_1265> listeners = new ArrayList<>();

    public class_1277(int size) {
        this.size = size;
        this.field_5828 = class_2371.method_10213(size, class_1799.field_8037);
    }

    /** addListener */
    public void method_5489(class_1265 listener) {
        listeners.add(listener);
    }

    @Override
    public int method_5439() {
        return size;
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : field_5828) {
            if (!stack.method_7960()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < size ? field_5828.get(slot) : class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 removed = class_1262.method_5430(field_5828, slot, amount);
        if (!removed.method_7960()) {
            method_5431();
        }
        return removed;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = field_5828.get(slot);
        if (stack.method_7960()) {
            return class_1799.field_8037;
        }
        field_5828.set(slot, class_1799.field_8037);
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        field_5828.set(slot, stack);
        int max = Math.min(method_5444(), stack.method_7914());
        if (!stack.method_7960() && stack.method_7947() > max) {
            stack.method_7939(max);
        }
        method_5431();
    }

    /** markDirty: tells every listener. */
    @Override
    public void method_5431() {
        for (class_1265 listener : new ArrayList<>(listeners)) {
            listener.method_5453(this);
        }
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        field_5828.clear();
        method_5431();
    }
}
