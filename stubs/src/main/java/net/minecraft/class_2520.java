/* Stand-in for Minecraft 1.21.1 NbtElement (intermediary class_2520). */
package net.minecraft;

/** A tag: compounds (type 10), lists (9) and the plain values class_2487 stores (byte 1, int 3, ...). */
public interface class_2520 {
    /** The tag type id: 1 byte, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound, 11 int array. */
    byte method_10711();

    /** A deep copy. */
    class_2520 method_10707();
}

/** The plain (immutable) values of a compound: numbers, strings, and UUIDs (as an int array, type 11). */
record NbtValue(byte type, Object value) implements class_2520 {
    @Override
    public byte method_10711() {
        return type;
    }

    @Override
    public class_2520 method_10707() {
        // An int array (type 11) is shared here, while Minecraft's int array tag copies its array.
        return this;
    }

    @Override
    public String toString() {
        return value instanceof String s ? "\"" + s + "\"" : String.valueOf(value);
    }
}
