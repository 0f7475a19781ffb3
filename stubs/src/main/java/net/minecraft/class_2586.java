/* Stand-in for Minecraft 1.21.1 BlockEntity (intermediary class_2586). */
package net.minecraft;

/** Data kept at one block position; the world sets its world and state and ticks it through its block. */
public abstract class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    protected boolean field_11865;
    private class_2680 cachedState;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
        this.cachedState = state;
    }

    public class_2591<?> method_11017() {
        return type;
    }

    public class_1937 method_10997() {
        return field_11863;
    }

    public void method_31662(class_1937 world) {
        this.field_11863 = world;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    public void method_31664(class_2680 state) {
        this.cachedState = state;
    }

    /** Tells the world the data changed (so it gets saved); nothing else happens here. */
    public void method_5431() {
    }

    public boolean method_11015() {
        return field_11865;
    }

    public void method_11012() {
        this.field_11865 = true;
    }

    public void method_10996() {
        this.field_11865 = false;
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
    }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
    }

    /** Loads saved data (as written by createNbt) into this block entity. */
    public final void method_58690(class_2487 nbt, class_7225.class_7874 registries) {
        // Minecraft also reads the stored components here; this stub reads only the subclass data.
        method_11014(nbt, registries);
    }

    /** The data writeNbt saves, in a new compound. */
    public final class_2487 method_38244(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        return nbt;
    }

    /** The data sent along when a client first sees this block entity; none by default. */
    public class_2487 method_16887(class_7225.class_7874 registries) {
        return new class_2487();
    }

    /** The packet that brings a client up to date; none by default. */
    public class_2596<class_2602> method_38235() {
        return null;
    }

    /** A block event from World.addSyncedBlockEvent; true if it was handled. */
    public boolean method_11004(int type, int data) {
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + type + " at " + field_11867 + "}";
    }
}
