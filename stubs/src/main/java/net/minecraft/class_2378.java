/* Stand-in for Minecraft 1.21.1 Registry (intermediary class_2378). */
package net.minecraft;

/**
 * Values registered under ids, iterable in registration order. Tags map tag keys to members; besides
 * the Minecraft names, {@link #add}, {@link #addToTag} and {@link #isInTag} are the stand-in's plain
 * hooks for filling a registry and its tags (what Minecraft does from data packs).
 */
public interface class_2378<T> extends Iterable<T> {
    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.add(id, entry);
        return entry;
    }

    class_5321<? extends class_2378<T>> method_30517();

    /** The id of a registered value, or null. */
    class_2960 method_10221(T value);

    /** The value registered under the id, or null. */
    T method_10223(class_2960 id);

    boolean method_10250(class_2960 id);

    /** The entry registered under the key; throws when there is none. */
    class_6880.class_6883<T> method_40290(class_5321<T> key);

    class_7225.class_7226<T> method_46771();

    /** Registers a value; a second value for an id, or a value registered twice, throws. */
    class_6880.class_6883<T> add(class_2960 id, T value);

    /** Makes a registered value a member of a tag. */
    void addToTag(class_6862<T> tag, T value);

    boolean isInTag(class_6862<T> tag, T value);
}
