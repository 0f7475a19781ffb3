/* Stand-in for Minecraft 1.21.1 Property (intermediary class_2769). */
package net.minecraft;

import java.util.List;
import java.util.Optional;

/** A named block-state property with a fixed, ordered list of values. */
public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) {
        this.name = name;
        // Null only clears the screen here; the real client shows the title screen when there is
        // no world, or the death screen for a dead player.
        this.type = type;
    }

    public String method_11899() {
        return name;
    }

    public Class<T> method_11902() {
        return type;
    }

    /** The allowed values, in order; the first one is a state manager's default. */
    public abstract List<T> method_11898();

    /** The value's name as written in NBT and state strings. */
    public abstract String method_11901(T value);

    /** The value with the given name, if there is one. */
    public Optional<T> method_11900(String valueName) {
        for (T value : method_11898()) {
            if (method_11901(value).equals(valueName)) {
                return Optional.of(value);
            }
        }
        return Optional.empty();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + name + ", values=" + method_11898() + "}";
    }
}
