/* Stand-in for Minecraft 1.21.1 NbtList (intermediary class_2499). */
package net.minecraft;

/** A list of tags of one type. */
public class class_2499 extends java.util.AbstractList<class_2520> implements class_2520 {
    private final java.util.List<class_2520> list = new java.util.ArrayList<>();

    @Override public class_2520 get(int index) { return list.get(index); }
    @Override public class_2520 set(int index, class_2520 element) { check(element); return list.set(index, element); }
    @Override public void add(int index, class_2520 element) { check(element); list.add(index, element); }
    @Override public class_2520 remove(int index) { return list.remove(index); }
    @Override public int size() { return list.size(); }

    private void check(class_2520 element) {
        if (!list.isEmpty() && element.method_10711() != method_10601()) {
            throw new UnsupportedOperationException("A list of type " + method_10601() + " cannot hold type " + element.method_10711());
        }
    }

    @Override
    public byte method_10711() {
        return 9;
    }

    /** The type of the elements; 0 when empty. */
    public byte method_10601() {
        return list.isEmpty() ? 0 : list.get(0).method_10711();
    }

    @Override
    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        for (class_2520 element : list) copy.list.add(element.method_10707());
        return copy;
    }

    /** The compound at the index, or a new empty one. */
    public class_2487 method_10602(int index) {
        return index >= 0 && index < list.size() && list.get(index) instanceof class_2487 compound ? compound : new class_2487();
    }
}
