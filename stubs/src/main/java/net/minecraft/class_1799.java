/* Stand-in for Minecraft 1.21.1 ItemStack (intermediary class_1799). */
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;

public final class class_1799 {
    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);

    private final class_1792 item;
    private int count;
    /** Data components set on this stack (custom data, ...). */
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();
    /** Enchantments added with addEnchantment, entry -> level. */
    private final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    /** isEmpty */
    public boolean method_7960() {
        return item == null || item == class_1802.field_8162 || count <= 0;
    }

    /** getItem: AIR for an empty stack. */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    /** isOf */
    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    /** isIn: whether the stack's item is a member of the item tag. */
    public boolean method_31573(class_6862<class_1792> tag) {
        return class_7923.field_41178.isInTag(tag, method_7909());
    }

    /**
     * getTooltip: the stack's name (its block's name for a block item, else item.NAMESPACE.PATH), then the lines
     * Fabric's ItemTooltipCallback adds.
     */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        if (method_7909() instanceof class_1747 blockItem) {
            lines.add(blockItem.method_7711().method_9518());
        } else {
            class_2960 id = class_7923.field_41178.method_10221(method_7909());
            lines.add(class_2561.method_43471("item." + id.method_12836() + "." + id.method_12832()));
        }
        ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, type, lines);
        return lines;
    }

    /** getCount: 0 for an empty stack. */
    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /** setCount */
    public void method_7939(int count) {
        this.count = count;
    }

    /** increment */
    public void method_7933(int amount) {
        method_7939(this.count + amount);
    }

    /** decrement */
    public void method_7934(int amount) {
        method_7933(-amount);
    }

    /** getMaxCount */
    public int method_7914() {
        return method_7909().method_7882();
    }

    /** isStackable */
    public boolean method_7946() {
        return method_7914() > 1;
    }

    /** split: takes up to amount items off this stack into a new stack. */
    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 result = method_46651(taken);
        method_7934(taken);
        return result;
    }

    /** copy */
    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    /** copyWithCount */
    public class_1799 method_46651(int count) {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = method_7972();
        copy.method_7939(count);
        return copy;
    }

    // ---- data components ----

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        // Only components set on this stack are seen; Minecraft also returns the item's default
        // components.
        return (T) components.get(type);
    }

    /** getOrDefault */
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value != null ? value : fallback;
    }

    /** contains */
    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    /** set: a null value removes the component. Returns the previous value. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        if (this == field_8037) {
            return null;
        }
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    /** remove */
    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        return (T) components.remove(type);
    }

    // ---- enchantments ----

    /** addEnchantment: sets the enchantment to the given level. */
    public void method_7978(class_6880<class_1887> enchantment, int level) {
        // Replaces any level here; Minecraft keeps the higher of old and new, caps it at 255 and
        // ignores levels below 1.
        enchantments.put(enchantment, level);
    }

    /** The level of an added enchantment, 0 if absent (read by EnchantmentHelper.getLevel). */
    int enchantmentLevel(class_6880<class_1887> enchantment) {
        return enchantments.getOrDefault(enchantment, 0);
    }

    // ---- equality ----

    /** areItemsEqual */
    public static boolean method_7984(class_1799 left, class_1799 right) {
        return left.method_31574(right.method_7909());
    }

    /** areItemsAndComponentsEqual: same item, same components and enchantments (count ignored). */
    public static boolean method_31577(class_1799 left, class_1799 right) {
        if (!method_7984(left, right)) {
            return false;
        }
        if (left.method_7960() && right.method_7960()) {
            return true;
        }
        return left.components.equals(right.components) && left.enchantments.equals(right.enchantments);
    }

    /** areEqual: items, components and count. */
    public static boolean method_7973(class_1799 left, class_1799 right) {
        return left == right || (left.method_7947() == right.method_7947() && method_31577(left, right));
    }

    // ---- NBT ----

    /** encodeAllowEmpty: {id, count, components{minecraft:custom_data}}; an empty stack gives an empty compound. */
    public class_2520 method_57375(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        if (method_7960()) {
            return nbt;
        }
        nbt.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(item)));
        nbt.method_10569("count", count);
        // Only custom data is written, so enchantments and other components are lost; Minecraft
        // encodes every changed component.
        class_9279 customData = method_57824(class_9334.field_49628);
        if (customData != null) {
            class_2487 componentsNbt = new class_2487();
            componentsNbt.method_10566("minecraft:custom_data", customData.method_57461());
            nbt.method_10566("components", componentsNbt);
        }
        return nbt;
    }

    /** fromNbtOrEmpty: EMPTY when the compound names no known item. */
    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) {
        class_2960 id = class_2960.method_12829(nbt.method_10558("id"));
        if (id == null || !class_7923.field_41178.method_10250(id)) {
            return field_8037;
        }
        class_1792 item = class_7923.field_41178.method_10223(id);
        class_1799 stack = new class_1799(item, nbt.method_10545("count") ? nbt.method_10550("count") : 1);
        // Only custom data is read back here; Minecraft reads every component in the compound.
        class_2487 componentsNbt = nbt.method_10562("components");
        if (componentsNbt.method_10573("minecraft:custom_data", 10)) {
            class_9279.method_57453(class_9334.field_49628, stack, componentsNbt.method_10562("minecraft:custom_data"));
        }
        return stack.method_7960() ? field_8037 : stack;
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }
}
