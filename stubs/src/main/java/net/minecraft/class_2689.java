/* Stand-in for Minecraft 1.21.1 StateManager (intermediary class_2689). */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

/**
 * Holds every state of an owner: one per combination of its properties' values, made up front. Properties are
 * kept sorted by name; the first state (each property at its first value) is the default.
 */
public class class_2689<O, S> {
    private final O owner;
    private final Map<String, class_2769<?>> properties;
    private final List<S> states;
    private final Map<Map<class_2769<?>, Comparable<?>>, S> byValues = new HashMap<>();

    private class_2689(O owner, Map<String, class_2769<?>> properties, class_2691<O, S> factory) {
        this.owner = owner;
        this.properties = Collections.unmodifiableMap(new LinkedHashMap<>(properties));
        List<Map<class_2769<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for (class_2769<?> property : this.properties.values()) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> partial : combinations) {
                for (Comparable<?> value : property.method_11898()) {
                    Map<class_2769<?>, Comparable<?>> extended = new LinkedHashMap<>(partial);
                    extended.put(property, value);
                    next.add(extended);
                }
            }
            combinations = next;
        }
        List<S> made = new ArrayList<>();
        Function<Map<class_2769<?>, Comparable<?>>, S> lookup = this::stateFor;
        for (Map<class_2769<?>, Comparable<?>> values : combinations) {
            Map<class_2769<?>, Comparable<?>> fixed = Collections.unmodifiableMap(values);
            S state = factory.create(owner, fixed, lookup);
            byValues.put(fixed, state);
            made.add(state);
        }
        this.states = List.copyOf(made);
    }

    /** The state with exactly these property values; null if there is none. */
    private S stateFor(Map<class_2769<?>, Comparable<?>> values) {
        return byValues.get(values);
    }

    public S method_11664() {
        return states.get(0);
    }

    public class_2769<?> method_11663(String name) {
        return properties.get(name);
    }

    /* Stand-in for StateManager.Factory: makes one state from its owner and property values; the lookup finds
       the sibling state for other values. */
    public interface class_2691<O, S> {
        S create(O owner, Map<class_2769<?>, Comparable<?>> values,
                Function<Map<class_2769<?>, Comparable<?>>, S> lookup);
    }

    /* Stand-in for StateManager.Builder. */
    public static class class_2690<O, S> {
        private final O owner;
        private final Map<String, class_2769<?>> properties = new TreeMap<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        /**
         * Property names are not checked against Minecraft's allowed name pattern in this stub.
         */
        public class_2690<O, S> method_11667(class_2769<?>... added) {
            for (class_2769<?> property : added) {
                if (property.method_11898().size() <= 1) {
                    throw new IllegalArgumentException(owner + " has a property with fewer than two values: "
                            + property.method_11899());
                }
                if (properties.containsKey(property.method_11899())) {
                    throw new IllegalArgumentException(owner + " has two properties named " + property.method_11899());
                }
                properties.put(property.method_11899(), property);
            }
            return this;
        }

        /**
         * The default-state getter is ignored here; Minecraft builds the state codec from it.
         */
        public class_2689<O, S> method_11668(Function<O, S> defaultStateGetter, class_2691<O, S> factory) {
            return new class_2689<>(owner, properties, factory);
        }
    }
}
