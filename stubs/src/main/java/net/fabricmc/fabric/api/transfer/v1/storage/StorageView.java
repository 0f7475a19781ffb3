/* Stand-in for Fabric API StorageView (fabric-transfer-api-v1). */
package net.fabricmc.fabric.api.transfer.v1.storage;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

/** What one part of a storage holds. */
public interface StorageView<T> {
    /** Extracts up to maxAmount of the resource from this view; returns the amount extracted. */
    long extract(T resource, long maxAmount, TransactionContext transaction);

    boolean isResourceBlank();
}
