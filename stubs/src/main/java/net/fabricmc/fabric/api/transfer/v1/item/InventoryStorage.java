/* Stand-in for Fabric API InventoryStorage (fabric-transfer-api-v1). */
package net.fabricmc.fabric.api.transfer.v1.item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StoragePreconditions;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.storage.base.SingleSlotStorage;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.fabricmc.fabric.api.transfer.v1.transaction.base.SnapshotParticipant;
import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_2350;

/**
 * An inventory seen as an item storage, one slot storage per inventory slot. Insertion respects
 * the inventory's isValid and stack limits; changes go straight into the inventory, are undone on
 * abort, and markDirty runs after the outer transaction commits.
 */
public interface InventoryStorage extends Storage<ItemVariant> {
    /** The (cached) wrapper of the inventory; the side is ignored (no sided inventories). */
    static InventoryStorage of(class_1263 inventory, class_2350 direction) {
        synchronized (Impl.WRAPPERS) {
            return Impl.WRAPPERS.computeIfAbsent(inventory, Impl::new);
        }
    }

    /** One storage per inventory slot, in slot order. */
    List<SingleSlotStorage<ItemVariant>> getSlots();

    /** The wrapper behind InventoryStorage.of. */
    final class Impl implements InventoryStorage {
        private static final Map<class_1263, Impl> WRAPPERS = new WeakHashMap<>();

        private final class_1263 inventory;
        private final List<SingleSlotStorage<ItemVariant>> slots = new ArrayList<>();
        private final List<SingleSlotStorage<ItemVariant>> slotsView = Collections.unmodifiableList(slots);

        private Impl(class_1263 inventory) {
            this.inventory = inventory;
        }

        private void resize() {
            while (slots.size() < inventory.method_5439()) {
                slots.add(new SlotStorage(inventory, slots.size()));
            }
            while (slots.size() > inventory.method_5439()) {
                slots.remove(slots.size() - 1);
            }
        }

        @Override
        public List<SingleSlotStorage<ItemVariant>> getSlots() {
            resize();
            return slotsView;
        }

        /** Tops up slots already holding the variant first, then fills empty slots. */
        @Override
        public long insert(ItemVariant resource, long maxAmount, TransactionContext transaction) {
            StoragePreconditions.notBlankNotNegative(resource, maxAmount);
            long amount = 0;
            for (boolean emptySlots : new boolean[] {false, true}) {
                for (SingleSlotStorage<ItemVariant> slot : getSlots()) {
                    if (amount >= maxAmount) return amount;
                    if (slot.isResourceBlank() == emptySlots) {
                        amount += slot.insert(resource, maxAmount - amount, transaction);
                    }
                }
            }
            return amount;
        }

        @Override
        public long extract(ItemVariant resource, long maxAmount, TransactionContext transaction) {
            StoragePreconditions.notBlankNotNegative(resource, maxAmount);
            long amount = 0;
            for (SingleSlotStorage<ItemVariant> slot : getSlots()) {
                if (amount >= maxAmount) break;
                amount += slot.extract(resource, maxAmount - amount, transaction);
            }
            return amount;
        }

        @Override
        public Iterator<StorageView<ItemVariant>> iterator() {
            return new ArrayList<StorageView<ItemVariant>>(getSlots()).iterator();
        }
    }

    /** One inventory slot as a storage. */
    final class SlotStorage extends SnapshotParticipant<class_1799> implements SingleSlotStorage<ItemVariant> {
        private final class_1263 inventory;
        private final int slot;

        private SlotStorage(class_1263 inventory, int slot) {
            this.inventory = inventory;
            this.slot = slot;
        }

        private class_1799 stack() {
            return inventory.method_5438(slot);
        }

        private int capacityFor(ItemVariant variant) {
            return Math.min(inventory.method_5444(), variant.getItem().method_7882());
        }

        @Override
        public long insert(ItemVariant resource, long maxAmount, TransactionContext transaction) {
            StoragePreconditions.notBlankNotNegative(resource, maxAmount);
            class_1799 current = stack();
            if ((current.method_7960() || resource.matches(current)) && inventory.method_5437(slot, resource.toStack())) {
                int inserted = (int) Math.min(maxAmount, capacityFor(resource) - current.method_7947());
                if (inserted > 0) {
                    updateSnapshots(transaction);
                    inventory.method_5447(slot, resource.toStack(current.method_7947() + inserted));
                    return inserted;
                }
            }
            return 0;
        }

        @Override
        public long extract(ItemVariant resource, long maxAmount, TransactionContext transaction) {
            StoragePreconditions.notBlankNotNegative(resource, maxAmount);
            class_1799 current = stack();
            if (resource.matches(current)) {
                int extracted = (int) Math.min(current.method_7947(), maxAmount);
                if (extracted > 0) {
                    updateSnapshots(transaction);
                    int left = current.method_7947() - extracted;
                    inventory.method_5447(slot, left > 0 ? current.method_46651(left) : class_1799.field_8037);
                    return extracted;
                }
            }
            return 0;
        }

        @Override
        public boolean isResourceBlank() {
            return stack().method_7960();
        }

        @Override
        protected class_1799 createSnapshot() {
            return stack().method_7972();
        }

        @Override
        protected void readSnapshot(class_1799 snapshot) {
            inventory.method_5447(slot, snapshot);
        }

        @Override
        protected void onFinalCommit() {
            inventory.method_5431();
        }

        @Override
        public String toString() {
            return "InventorySlot[" + slot + " of " + inventory + "]";
        }
    }
}
