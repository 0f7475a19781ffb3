/* Stand-in for Fabric API ItemVariant (fabric-transfer-api-v1). */
package net.fabricmc.fabric.api.transfer.v1.item;

import net.fabricmc.fabric.api.transfer.v1.storage.TransferVariant;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;

/** An item with its components, without a count. Immutable. */
public final class ItemVariant implements TransferVariant<class_1792> {
    private static final ItemVariant BLANK = new ItemVariant(class_1799.field_8037);

    /** A count-1 copy carrying the item and components; EMPTY for the blank variant. */
    private final class_1799 prototype;

    private ItemVariant(class_1799 prototype) {
        this.prototype = prototype;
    }

    /** The variant of a plain item, without components. */
    public static ItemVariant of(class_1935 item) {
        return of(new class_1799(item));
    }

    /** The variant of the stack's item and components (the count is dropped). */
    public static ItemVariant of(class_1799 stack) {
        return stack.method_7960() ? BLANK : new ItemVariant(stack.method_46651(1));
    }

    @Override
    public boolean isBlank() {
        return prototype.method_7960();
    }

    @Override
    public class_1792 getObject() {
        return isBlank() ? class_1802.field_8162 : prototype.method_7909();
    }

    public class_1792 getItem() {
        return getObject();
    }

    /** Whether the stack has this variant's item and components. */
    public boolean matches(class_1799 stack) {
        return isBlank() ? stack.method_7960() : class_1799.method_31577(prototype, stack);
    }

    public class_1799 toStack() {
        return toStack(1);
    }

    public class_1799 toStack(int count) {
        return isBlank() ? class_1799.field_8037 : prototype.method_46651(count);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ItemVariant variant
                && (this == variant || (isBlank() ? variant.isBlank() : class_1799.method_31577(prototype, variant.prototype)));
    }

    @Override
    public int hashCode() {
        // Only the item is hashed, so variants that differ only in components collide; Fabric API
        // hashes the components too.
        return getItem().hashCode();
    }

    @Override
    public String toString() {
        return "ItemVariant{" + getItem() + "}";
    }
}
