package pellaren.openmodularturrets.compat;

import java.util.function.Consumer;

import net.minecraft.class_1262;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2520;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Small helpers over Minecraft API calls shared across the mod.
 */
public final class VersionCompat {
    private VersionCompat() {
    }

    /** Builds an identifier from namespace and path. */
    public static class_2960 id(String namespace, String path) {
        return class_2960.method_60655(namespace, path);
    }

    /** Sets the entity on fire for the given number of seconds. */
    public static void setOnFire(class_1297 entity, int seconds) {
        entity.method_5639(seconds);
    }

    /** Highest configured Looting level, from the data-driven {@code looting} enchantment. */
    public static int maxLootingLevel(class_1937 level) {
        // Reads the max level from the enchantment registry, so a data pack that changes the
        // looting enchantment changes this value.
        return level.method_30349().method_30530(class_7924.field_41265)
                .method_40290(class_1893.field_9110).comp_349().method_8183();
    }

    /** Applies Looting at the given level to the stack. */
    public static void enchantLooting(class_1799 stack, class_1937 level, int lootingLevel) {
        // The enchantment is looked up from the world's registries, as enchantments are
        // data-driven; the level is used as given.
        var looting = level.method_30349()
                .method_30530(class_7924.field_41265)
                .method_40290(class_1893.field_9110);
        stack.method_7978(looting, lootingLevel);
    }

    // --- stack and inventory NBT ---

    /** Saves the stack; a non-compound result becomes an empty tag. */
    public static class_2487 saveStack(class_1799 stack, class_7225.class_7874 registries) {
        class_2520 tag = stack.method_57375(registries);
        // Any non-compound result becomes an empty tag, so callers can always put the result in a
        // compound.
        return tag instanceof class_2487 compound ? compound : new class_2487();
    }

    /** Reads a stack from the tag, falling back to an empty stack. */
    public static class_1799 loadStack(class_2487 tag, class_7225.class_7874 registries) {
        return class_1799.method_57359(registries, tag);
    }

    /** Writes the item list into the tag. */
    public static void saveItems(class_2487 tag, class_2371<class_1799> items,
            class_7225.class_7874 registries) {
        // The list and tag must keep the same size: loading fills slots by index and skips indexes
        // outside the list.
        class_1262.method_5426(tag, items, registries);
    }

    /** Reads the item list from the tag. */
    public static void loadItems(class_2487 tag, class_2371<class_1799> items,
            class_7225.class_7874 registries) {
        class_1262.method_5429(tag, items, registries);
    }

    // --- data-component-based stack NBT ---

    /** Whether the stack carries a custom data component. */
    public static boolean hasCustomData(class_1799 stack) {
        return stack.method_57826(class_9334.field_49628);
    }

    /** Copy of the stack's custom data, or an empty tag if it has none. */
    public static class_2487 getCustomData(class_1799 stack) {
        // An empty custom-data value stands in when none is present, and the result is a copy, so
        // callers must write back with setCustomData.
        return stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
    }

    /** Writes the tag back as the stack's custom data. */
    public static void setCustomData(class_1799 stack, class_2487 tag) {
        class_9279.method_57453(class_9334.field_49628, stack, tag);
    }

    /** Read-modify-write of a stack's custom data. */
    public static void updateCustomData(class_1799 stack, Consumer<class_2487> updater) {
        class_2487 tag = getCustomData(stack);
        updater.accept(tag);
        setCustomData(stack, tag);
    }
}
