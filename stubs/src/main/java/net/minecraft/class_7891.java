/* Stand-in for Minecraft 1.21.1 Registerable (intermediary class_7891): registers values into one registry being built. */
package net.minecraft;

@FunctionalInterface
public interface class_7891<T> {
    /** register: adds the value under the key; a key given twice throws. */
    class_6880.class_6883<T> method_46838(class_5321<T> key, T value);
}
