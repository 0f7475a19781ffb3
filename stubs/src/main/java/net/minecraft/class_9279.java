/* Stand-in for Minecraft 1.21.1 NbtComponent (intermediary class_9279). */
package net.minecraft;

/** An item stack's custom data: an immutable compound (copied in and out). */
public final class class_9279 {
    public static final class_9279 field_49302 = new class_9279(new class_2487());

    private final class_2487 nbt;

    private class_9279(class_2487 nbt) {
        this.nbt = nbt;
    }

    public static class_9279 method_57456(class_2487 nbt) {
        return new class_9279(nbt.method_10553());
    }

    /** Sets the stack's component to a copy of the compound; an empty compound removes it. */
    public static void method_57453(class_9331<class_9279> type, class_1799 stack, class_2487 nbt) {
        if (nbt.method_33133()) {
            stack.method_57381(type);
        } else {
            stack.method_57379(type, method_57456(nbt));
        }
    }

    public class_2487 method_57461() {
        return nbt.method_10553();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_9279 c && c.nbt.equals(nbt);
    }

    @Override
    public int hashCode() {
        return nbt.hashCode();
    }

    @Override
    public String toString() {
        return nbt.toString();
    }
}
