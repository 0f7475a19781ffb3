/* Stand-in for Fabric API FilteringStorage (fabric-transfer-api-v1). */
package net.fabricmc.fabric.api.transfer.v1.storage.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.StoragePreconditions;
import net.fabricmc.fabric.api.transfer.v1.storage.StorageView;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

/** A view of another storage that only lets through what canInsert/canExtract allow. */
public abstract class FilteringStorage<T> implements Storage<T> {
    protected final Supplier<Storage<T>> backingStorage;

    public FilteringStorage(Supplier<Storage<T>> backingStorage) {
        this.backingStorage = backingStorage;
    }

    public FilteringStorage(Storage<T> backingStorage) {
        this(() -> backingStorage);
    }

    protected boolean canInsert(T resource) {
        return true;
    }

    protected boolean canExtract(T resource) {
        return true;
    }

    @Override
    public long insert(T resource, long maxAmount, TransactionContext transaction) {
        // Only the amount is checked, here and in extract; Fabric API also rejects a blank
        // resource before the filter.
        StoragePreconditions.notNegative(maxAmount);
        return canInsert(resource) ? backingStorage.get().insert(resource, maxAmount, transaction) : 0;
    }

    @Override
    public long extract(T resource, long maxAmount, TransactionContext transaction) {
        StoragePreconditions.notNegative(maxAmount);
        return canExtract(resource) ? backingStorage.get().extract(resource, maxAmount, transaction) : 0;
    }

    @Override
    public Iterator<StorageView<T>> iterator() {
        List<StorageView<T>> views = new ArrayList<>();
        for (StorageView<T> view : backingStorage.get()) {
            views.add(new StorageView<T>() {
                @Override
                public long extract(T resource, long maxAmount, TransactionContext transaction) {
                    StoragePreconditions.notNegative(maxAmount);
                    return canExtract(resource) ? view.extract(resource, maxAmount, transaction) : 0;
                }

                @Override
                public boolean isResourceBlank() {
                    return view.isResourceBlank();
                }
            });
        }
        return views.iterator();
    }
}
