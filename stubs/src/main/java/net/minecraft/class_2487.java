/* Stand-in for Minecraft 1.21.1 NbtCompound (intermediary class_2487). */
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Named tags. Getters give 0 / "" / false / empty for a missing key or a tag of another type. */
public class class_2487 implements class_2520 {
    /**
     * Keys keep insertion order here, whereas Minecraft's compound uses a hash map with no set
     * order.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    @Override
    public byte method_10711() {
        return 10;
    }

    @Override
    public class_2487 method_10707() {
        return method_10553();
    }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((key, value) -> copy.entries.put(key, value.method_10707()));
        return copy;
    }

    public class_2520 method_10566(String key, class_2520 element) {
        return entries.put(key, element);
    }

    /**
     * This set rejects changes, unlike Minecraft's key set, which is a live view where removal
     * writes through.
     */
    public Set<String> method_10541() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    public boolean method_33133() {
        return entries.isEmpty();
    }

    public boolean method_10545(String key) {
        return entries.containsKey(key);
    }

    /** Whether the key holds a tag of the type; 99 stands for any number. */
    public boolean method_10573(String key, int type) {
        class_2520 element = entries.get(key);
        if (element == null) return false;
        int actual = element.method_10711();
        return actual == type || (type == 99 && actual >= 1 && actual <= 6);
    }

    public void method_10567(String key, byte value) { put(key, 1, value); }
    public void method_10569(String key, int value) { put(key, 3, value); }
    public void method_10544(String key, long value) { put(key, 4, value); }
    public void method_10548(String key, float value) { put(key, 5, value); }
    public void method_10582(String key, String value) { put(key, 8, value); }
    public void method_25927(String key, UUID value) { put(key, 11, value); }

    public void method_10556(String key, boolean value) {
        method_10567(key, (byte) (value ? 1 : 0));
    }

    public byte method_10571(String key) { return number(key).byteValue(); }
    public int method_10550(String key) { return number(key).intValue(); }
    public long method_10537(String key) { return number(key).longValue(); }
    public float method_10583(String key) { return number(key).floatValue(); }

    public boolean method_10577(String key) {
        return method_10571(key) != 0;
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof NbtValue v && v.value() instanceof String s ? s : "";
    }

    public boolean method_25928(String key) {
        return entries.get(key) instanceof NbtValue v && v.value() instanceof UUID;
    }

    /** The UUID under the key; throws when there is none, as Minecraft does. */
    public UUID method_25926(String key) {
        if (entries.get(key) instanceof NbtValue v && v.value() instanceof UUID uuid) return uuid;
        throw new IllegalArgumentException("No UUID stored as " + key);
    }

    /** The compound under the key, or a new empty one (not stored). */
    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 compound ? compound : new class_2487();
    }

    /** The list under the key if it holds tags of the type (or is empty), else a new empty list. */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 list && (list.isEmpty() || list.method_10601() == type)) {
            return list;
        }
        return new class_2499();
    }

    private void put(String key, int type, Object value) {
        entries.put(key, new NbtValue((byte) type, value));
    }

    private Number number(String key) {
        return entries.get(key) instanceof NbtValue v && v.value() instanceof Number n ? n : 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 c && c.entries.equals(entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
