/* Stand-in for Minecraft 1.21.1 NbtHelper (intermediary class_2512). */
package net.minecraft;

import java.util.Map;

public final class class_2512 {
    private class_2512() {
    }

    /** {Name: block id, Properties: {property: value name}} (Properties left out when there are none). */
    public static class_2487 method_10686(class_2680 state) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("Name", class_7923.field_41175.method_10221(state.method_26204()).toString());
        Map<class_2769<?>, Comparable<?>> entries = state.method_11656();
        if (!entries.isEmpty()) {
            class_2487 properties = new class_2487();
            entries.forEach((property, value) -> properties.method_10582(property.method_11899(), valueName(property, value)));
            nbt.method_10566("Properties", properties);
        }
        return nbt;
    }

    /** The state the compound names; air for an unknown block, properties the block lacks are skipped. */
    public static class_2680 method_10681(class_7871<class_2248> blockLookup, class_2487 nbt) {
        if (!nbt.method_10573("Name", 8)) {
            return class_2246.field_10124.method_9564();
        }
        // method_12829 gives null for a malformed name, so this stub falls back to air, while
        // Minecraft parses the name with Identifier.of, which throws on a malformed one.
        class_2960 id = class_2960.method_12829(nbt.method_10558("Name"));
        var entry = id == null ? java.util.Optional.<class_6880.class_6883<class_2248>>empty()
                : blockLookup.method_46746(class_5321.method_29179(class_7924.field_41254, id));
        if (entry.isEmpty()) {
            return class_2246.field_10124.method_9564();
        }
        class_2248 block = entry.get().comp_349();
        class_2680 state = block.method_9564();
        if (nbt.method_10573("Properties", 10)) {
            class_2487 properties = nbt.method_10562("Properties");
            for (String name : properties.method_10541()) {
                class_2769<?> property = block.method_9595().method_11663(name);
                if (property != null) {
                    // A value name that the property cannot parse leaves the state unchanged.
                    // Minecraft does the same but also logs a warning, which this stub does not.
                    state = withValue(state, property, properties.method_10558(name));
                }
            }
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String valueName(class_2769<T> property, Comparable<?> value) {
        return property.method_11901((T) value);
    }

    private static <T extends Comparable<T>> class_2680 withValue(class_2680 state, class_2769<T> property, String valueName) {
        return property.method_11900(valueName).map(value -> state.method_11657(property, value)).orElse(state);
    }
}
