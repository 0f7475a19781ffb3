/* Stand-in for Fabric API CombinedStorage (fabric-transfer-api-v1). */
package net.fabricmc.fabric.api.transfer.v1.storage.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StoragePreconditions;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

/** Several storages acting as one: inserts and extracts go through the parts in order. */
public class CombinedStorage<T, S extends Storage<T>> implements Storage<T> {
    public List<S> parts;

    public CombinedStorage(List<S> parts) {
        this.parts = parts;
    }

    @Override
    public long insert(T resource, long maxAmount, TransactionContext transaction) {
        StoragePreconditions.notNegative(maxAmount);
        long amount = 0;
        for (S part : parts) {
            if (amount >= maxAmount) break;
            amount += part.insert(resource, maxAmount - amount, transaction);
        }
        return amount;
    }

    @Override
    public long extract(T resource, long maxAmount, TransactionContext transaction) {
        StoragePreconditions.notNegative(maxAmount);
        long amount = 0;
        for (S part : parts) {
            if (amount >= maxAmount) break;
            amount += part.extract(resource, maxAmount - amount, transaction);
        }
        return amount;
    }

    @Override
    public Iterator<StorageView<T>> iterator() {
        // This stub copies every part's views into a list as soon as iterator() is called. Fabric
        // API's CombinedStorage instead moves through the parts lazily as the iterator advances.
        List<StorageView<T>> views = new ArrayList<>();
        for (S part : parts) {
            part.forEach(views::add);
        }
        return views.iterator();
    }
}
