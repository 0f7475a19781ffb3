/* Stand-in for Minecraft 1.21.1 ItemGroup (intermediary class_1761). */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> iconSupplier;
    private final class_7914 entryCollector;

    private class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
        this.displayName = displayName;
        this.iconSupplier = iconSupplier;
        this.entryCollector = entryCollector;
    }

    /** getDisplayStacks: runs the entry collector afresh and returns the stacks it listed, in order. */
    public Collection<class_1799> method_47313() {
        List<class_1799> stacks = new ArrayList<>();
        // Rebuilt on every call, keeping duplicates and counts other than 1; Minecraft caches the
        // list and throws on both.
        entryCollector.method_51316(new class_8128(), stacks::add);
        return stacks;
    }

    /* Stand-in for ItemGroup.Entries. */
    public interface class_7704 {
        /** add(ItemStack) */
        void method_45420(class_1799 stack);

        /** add(ItemConvertible) */
        default void method_45421(class_1935 item) {
            method_45420(new class_1799(item));
        }
    }

    /* Stand-in for ItemGroup.DisplayContext: what the tab is shown with (nothing modelled). */
    public static final class class_8128 {
    }

    /* Stand-in for ItemGroup.Builder. */
    public static class class_7913 {
        private class_2561 displayName;
        private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
        private class_7914 entryCollector = (context, entries) -> { };

        public class_7913() {
        }

        /** displayName */
        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        /** icon */
        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.iconSupplier = iconSupplier;
            return this;
        }

        /** entries */
        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        /** build */
        public class_1761 method_47324() {
            return new class_1761(displayName, iconSupplier, entryCollector);
        }
    }

    /* Stand-in for ItemGroup.EntryCollector. */
    @FunctionalInterface
    public interface class_7914 {
        /** accept */
        void method_51316(class_8128 displayContext, class_7704 entries);
    }
}
