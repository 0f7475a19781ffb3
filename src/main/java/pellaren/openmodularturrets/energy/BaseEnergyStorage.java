/*
 * Wraps an EnergyStore as an EnergyStorage that accepts energy but never gives any out. Inserts
 * join Fabric transactions through SnapshotParticipant: the store's amount is captured before a
 * change and written back with setAmountUnchecked if the transaction aborts. Amount and capacity
 * are read straight from the store.
 */
package pellaren.openmodularturrets.energy;

import net.fabricmc.fabric.api.transfer.v1.storage.StoragePreconditions;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.fabricmc.fabric.api.transfer.v1.transaction.base.SnapshotParticipant;

import pellaren.openmodularturrets.core.base.EnergyStore;

import team.reborn.energy.api.EnergyStorage;

/**
 * Bridges {@link EnergyStore} onto the {@link EnergyStorage} API.
 * The snapshot participant mechanism rolls the stored amount back when a
 * transaction is aborted. Extraction is not supported.
 */
public class BaseEnergyStorage extends SnapshotParticipant<Long> implements EnergyStorage {

    private final EnergyStore store;

    public BaseEnergyStorage(EnergyStore store) {
        this.store = store;
    }

    @Override
    public long insert(long maxAmount, TransactionContext transaction) {
        StoragePreconditions.notNegative(maxAmount);
        // The call with true gives the amount to report. updateSnapshots runs only when that
        // amount is positive, and before the call with false, so the snapshot holds the amount
        // from before the insert.
        long inserted = store.insert(maxAmount, true);
        if (inserted > 0) {
            updateSnapshots(transaction);
            store.insert(inserted, false);
        }
        return inserted;
    }

    @Override
    public boolean supportsExtraction() {
        return false;
    }

    @Override
    public long extract(long maxAmount, TransactionContext transaction) {
        return 0;
    }

    @Override
    public long getAmount() {
        return store.getAmount();
    }

    @Override
    public long getCapacity() {
        return store.getCapacity();
    }

    @Override
    protected Long createSnapshot() {
        return store.getAmount();
    }

    @Override
    protected void readSnapshot(Long snapshot) {
        store.setAmountUnchecked(snapshot);
    }
}
