/* Stand-in for Minecraft 1.21.1 MutableText (intermediary class_5250). */
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_2561> siblings = new ArrayList<>();
    private final Set<class_124> formatting = new LinkedHashSet<>();

    /** Literal content when {@code literal} is set, otherwise the translation key and its arguments. */
    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String string) {
        return method_10852(class_2561.method_43470(string));
    }

    public class_5250 method_27692(class_124 formatting) {
        // Formattings only pile up in this stub; in Minecraft they go into the text's style, where
        // a later color replaces an earlier one and RESET clears the style.
        this.formatting.add(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        this.formatting.addAll(Arrays.asList(formattings));
        return this;
    }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(literal, key, args);
        copy.siblings.addAll(siblings);
        copy.formatting.addAll(formatting);
        return copy;
    }

    @Override
    public String method_10851() {
        StringBuilder out = new StringBuilder();
        if (literal != null) {
            out.append(literal);
        } else {
            // Unlike Minecraft, which looks the key up in the current language and fills the
            // arguments into that translation, this stub never translates: key "k" with arguments
            // "x" and 1 gives "k[x, 1]", and with no arguments just "k".
            out.append(key);
            if (args.length > 0) {
                out.append(Arrays.stream(args)
                        .map(arg -> arg instanceof class_5348 text ? text.method_10851() : String.valueOf(arg))
                        .collect(Collectors.joining(", ", "[", "]")));
            }
        }
        for (class_2561 sibling : siblings) {
            out.append(sibling.method_10851());
        }
        return out.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && Objects.equals(t.literal, literal) && Objects.equals(t.key, key)
                && Arrays.equals(t.args, args) && t.siblings.equals(siblings) && t.formatting.equals(formatting);
    }

    @Override
    public int hashCode() {
        return Objects.hash(literal, key, Arrays.hashCode(args), siblings, formatting);
    }

    @Override
    public String toString() {
        return method_10851();
    }
}
