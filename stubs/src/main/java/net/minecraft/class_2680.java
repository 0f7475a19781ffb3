/* Stand-in for Minecraft 1.21.1 BlockState (intermediary class_2680). */
package net.minecraft;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/** One combination of a block's property values. Each combination exists once, so states compare by identity. */
public class class_2680 {
    private final class_2248 owner;
    private final Map<class_2769<?>, Comparable<?>> values;
    private final Function<Map<class_2769<?>, Comparable<?>>, class_2680> lookup;

    public class_2680(class_2248 owner, Map<class_2769<?>, Comparable<?>> values,
            Function<Map<class_2769<?>, Comparable<?>>, class_2680> lookup) {
        this.owner = owner;
        this.values = values;
        this.lookup = lookup;
    }

    public class_2248 method_26204() {
        return owner;
    }

    public boolean method_27852(class_2248 block) {
        return owner == block;
    }

    public boolean method_26215() {
        return owner instanceof class_2189;
    }

    /** Whether the block keeps a block entity. */
    public boolean method_31709() {
        return owner instanceof class_2343;
    }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException(owner + " has no property " + property);
        }
        return property.method_11902().cast(value);
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException(owner + " has no property " + property);
        }
        if (values.get(property).equals(value)) {
            return this;
        }
        Map<class_2769<?>, Comparable<?>> changed = new java.util.LinkedHashMap<>(values);
        changed.put(property, value);
        class_2680 state = lookup.apply(changed);
        if (state == null) {
            throw new IllegalArgumentException(property + " of " + owner + " cannot be " + value);
        }
        return state;
    }

    /** The property values, in the state manager's property order. */
    public Map<class_2769<?>, Comparable<?>> method_11656() {
        return values;
    }

    /** The block's hardness; negative means unbreakable. */
    public float method_26214(class_1922 world, class_2338 pos) {
        return owner.method_36555();
    }

    @Override
    public String toString() {
        String id = String.valueOf(class_7923.field_41175.method_10221(owner));
        if (values.isEmpty()) {
            return "Block{" + id + "}";
        }
        return "Block{" + id + "}" + values.entrySet().stream()
                .map(e -> e.getKey().method_11899() + "=" + name(e.getKey(), e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(class_2769<T> property, Comparable<?> value) {
        return property.method_11901((T) value);
    }
}
