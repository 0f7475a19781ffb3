/* Stand-in for Minecraft 1.21.1 NbtList (intermediary class_2499). */
package net.minecraft;

public class class_2499 extends java.util.AbstractList<class_2520> implements class_2520 {
    private final java.util.List<class_2520> list = new java.util.ArrayList<>();

    @Override public class_2520 get(int index) { return list.get(index); }
    @Override public class_2520 set(int index, class_2520 element) { return list.set(index, element); }
    @Override public void add(int index, class_2520 element) { list.add(index, element); }
    @Override public class_2520 remove(int index) { return list.remove(index); }
    @Override public int size() { return list.size(); }
}
