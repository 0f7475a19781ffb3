/* Stand-in for Minecraft 1.21.1 SimpleRegistry (intermediary class_2370). */
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

/**
 * The plain registry: static registries are made in class_7923, and the world makes its dynamic ones
 * (damage types, enchantments) with {@code new class_2370<>(key)} and fills them with {@link #add}.
 */
public class class_2370<T> implements class_2378<T>, class_7225.class_7226<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> byId = new LinkedHashMap<>();
    private final Map<T, class_6880.class_6883<T>> byValue = new IdentityHashMap<>();
    private final Map<class_6862<T>, Set<class_5321<T>>> tags = new LinkedHashMap<>();

    public class_2370(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    /**
     * Values can be added at any time here, while Minecraft's registry throws once it is frozen,
     * and no raw integer ids are assigned.
     */
    @Override
    public class_6880.class_6883<T> add(class_2960 id, T value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException(key.method_29177() + " already holds " + id);
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException(key.method_29177() + " already holds " + value);
        }
        class_6880.class_6883<T> entry = new class_6880.class_6883<>(this, class_5321.method_29179(key, id), value);
        byId.put(id, entry);
        byValue.put(value, entry);
        return entry;
    }

    @Override
    public void addToTag(class_6862<T> tag, T value) {
        class_6880.class_6883<T> entry = byValue.get(value);
        if (entry == null) {
            throw new IllegalStateException("Tagging an unregistered value '" + value + "' in registry " + key.method_29177());
        }
        tags.computeIfAbsent(tag, t -> new LinkedHashSet<>()).add(entry.method_40237());
    }

    @Override
    public boolean isInTag(class_6862<T> tag, T value) {
        class_6880.class_6883<T> entry = byValue.get(value);
        return entry != null && tags.getOrDefault(tag, Set.of()).contains(entry.method_40237());
    }

    @Override
    public class_5321<? extends class_2378<T>> method_30517() {
        return key;
    }

    @Override
    public class_2960 method_10221(T value) {
        class_6880.class_6883<T> entry = byValue.get(value);
        return entry == null ? null : entry.method_40237().method_29177();
    }

    @Override
    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> entry = byId.get(id);
        return entry == null ? null : entry.comp_349();
    }

    @Override
    public boolean method_10250(class_2960 id) {
        return byId.containsKey(id);
    }

    @Override
    public class_6880.class_6883<T> method_40290(class_5321<T> key) {
        return method_46746(key).orElseThrow(() -> new IllegalStateException(this.key.method_29177() + " holds no " + key));
    }

    @Override
    public Optional<class_6880.class_6883<T>> method_46746(class_5321<T> key) {
        return key.method_41185().equals(this.key.method_29177()) ? Optional.ofNullable(byId.get(key.method_29177())) : Optional.empty();
    }

    @Override
    public Stream<class_6880.class_6883<T>> method_42017() {
        return byId.values().stream();
    }

    @Override
    public class_7225.class_7226<T> method_46771() {
        return this;
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().stream().map(class_6880.class_6883::comp_349).iterator();
    }

    @Override
    public String toString() {
        return "Registry[" + key.method_29177() + "]";
    }
}
