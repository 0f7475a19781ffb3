/* Stand-in for Minecraft 1.21.1 SimpleDefaultedRegistry (intermediary class_2348). */
package net.minecraft;

/** Missing ids look up the default value, unregistered values get the default id. */
public class class_2348<T> extends class_2370<T> implements class_7922<T> {
    private final class_2960 defaultId;

    public class_2348(String defaultId, class_5321<? extends class_2378<T>> key) {
        super(key);
        this.defaultId = class_2960.method_60654(defaultId);
    }

    @Override
    public class_2960 method_10221(T value) {
        class_2960 id = super.method_10221(value);
        return id == null ? defaultId : id;
    }

    @Override
    public T method_10223(class_2960 id) {
        T value = super.method_10223(id);
        return value == null ? super.method_10223(defaultId) : value;
    }
}
