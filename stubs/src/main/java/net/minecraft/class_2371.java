/* Stand-in for Minecraft 1.21.1 DefaultedList (intermediary class_2371). */
package net.minecraft;

public class class_2371<E> extends java.util.AbstractList<E> {
    private final java.util.List<E> list;
    private final E initialElement;

    protected class_2371(java.util.List<E> list, E initialElement) {
        this.list = list;
        this.initialElement = initialElement;
    }

    /** DefaultedList.of: an empty growable list without a default. */
    public static <E> class_2371<E> method_10211() {
        return new class_2371<>(new java.util.ArrayList<>(), null);
    }

    /** DefaultedList.ofSize: a fixed-size list filled with the default. */
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        java.util.Objects.requireNonNull(defaultValue);
        @SuppressWarnings("unchecked")
        E[] array = (E[]) new Object[size];
        java.util.Arrays.fill(array, defaultValue);
        return new class_2371<>(java.util.Arrays.asList(array), defaultValue);
    }

    /** DefaultedList.copyOf: a fixed-size list holding the given values, with the given default. */
    @SafeVarargs
    public static <E> class_2371<E> method_10212(E defaultValue, E... values) {
        java.util.Objects.requireNonNull(defaultValue);
        return new class_2371<>(java.util.Arrays.asList(values.clone()), defaultValue);
    }

    @Override public E get(int index) { return list.get(index); }
    @Override public E set(int index, E element) { return list.set(index, java.util.Objects.requireNonNull(element)); }
    @Override public void add(int index, E element) { list.add(index, java.util.Objects.requireNonNull(element)); }
    @Override public E remove(int index) { return list.remove(index); }
    @Override public int size() { return list.size(); }

    @Override
    public void clear() {
        if (initialElement == null) {
            list.clear();
        } else {
            java.util.Collections.fill(list, initialElement);
        }
    }
}
