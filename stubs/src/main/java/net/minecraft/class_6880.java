/* Stand-in for Minecraft 1.21.1 RegistryEntry (intermediary class_6880). */
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    /** Whether the entry is a member of the tag in its registry. */
    boolean method_40220(class_6862<T> tag);

    /** An entry for a value outside any registry (in no tag, under no key). */
    static <T> class_6880<T> method_40223(T value) {
        return new class_6881<>(value);
    }

    /* Stand-in for RegistryEntry.Direct. */
    public record class_6881<T>(T comp_349) implements class_6880<T> {
        @Override
        public boolean method_40220(class_6862<T> tag) {
            return false;
        }
    }

    /* Stand-in for RegistryEntry.Reference: a value registered under a key in a registry. */
    public static class class_6883<T> implements class_6880<T> {
        private final class_2378<T> owner;
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_2378<T> owner, class_5321<T> key, T value) {
            this.owner = owner;
            this.key = key;
            this.value = value;
        }

        @Override
        public T comp_349() {
            return value;
        }

        @Override
        public boolean method_40220(class_6862<T> tag) {
            return owner.isInTag(tag, value);
        }

        public class_5321<T> method_40237() {
            return key;
        }

        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
