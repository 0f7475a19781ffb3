/* Stand-in for Minecraft 1.21.1 DefaultedList (intermediary class_2371). */
package net.minecraft;

public class class_2371<E> extends java.util.AbstractList<E> {
    private final java.util.List<E> list;
    private final E initialElement;

    protected class_2371(java.util.List<E> list, E initialElement) {
        this.list = list;
        this.initialElement = initialElement;
    }

    /** DefaultedList.ofSize: a fixed-size list filled with the default. */
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        java.util.List<E> list = new java.util.ArrayList<>(java.util.Collections.nCopies(size, defaultValue));
        return new class_2371<>(list, defaultValue);
    }

    @Override public E get(int index) { return list.get(index); }
    @Override public E set(int index, E element) { return list.set(index, java.util.Objects.requireNonNull(element)); }
    @Override public int size() { return list.size(); }
    @Override public void clear() { java.util.Collections.fill(list, initialElement); }
}
