/* Stand-in for Minecraft 1.21.1 Text (intermediary class_2561). */
package net.minecraft;

/**
 * A text: literal or translatable content, formatting, and appended siblings. getString gives a
 * translatable's key, followed by its arguments in brackets when it has any (no language is loaded).
 */
public interface class_2561 extends class_5348 {
    static class_5250 method_43470(String string) {
        return new class_5250(string, null, new Object[0]);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args.clone());
    }

    static class_5250 method_43473() {
        return method_43470("");
    }

    class_5250 method_27661();
}
