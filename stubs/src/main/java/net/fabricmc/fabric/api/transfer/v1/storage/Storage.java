/* Stand-in for Fabric API Storage (fabric-transfer-api-v1). */
package net.fabricmc.fabric.api.transfer.v1.storage;

import java.util.Iterator;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

/** Something that holds resources of type T and lets them be inserted and extracted in transactions. */
public interface Storage<T> extends Iterable<StorageView<T>> {
    /** Inserts up to maxAmount; returns the amount inserted. */
    long insert(T resource, long maxAmount, TransactionContext transaction);

    /** Extracts up to maxAmount; returns the amount extracted. */
    long extract(T resource, long maxAmount, TransactionContext transaction);

    /** The views of this storage's contents. */
    @Override
    Iterator<StorageView<T>> iterator();
}
