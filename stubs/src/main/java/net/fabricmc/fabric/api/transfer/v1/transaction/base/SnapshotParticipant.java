/* Stand-in for Fabric API SnapshotParticipant (fabric-transfer-api-v1). */
package net.fabricmc.fabric.api.transfer.v1.transaction.base;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

/**
 * Undo support for a storage: call updateSnapshots(transaction) before changing state; on abort
 * the state is put back with readSnapshot, and after the outer transaction commits
 * onFinalCommit runs once.
 */
public abstract class SnapshotParticipant<T> implements TransactionContext.CloseCallback, TransactionContext.OuterCloseCallback {
    /** Snapshot per nesting depth, null where none was taken. */
    private final List<T> snapshots = new ArrayList<>();

    /** The current state, to be restored on abort. Must not be null. */
    protected abstract T createSnapshot();

    /** Restores a state from createSnapshot. */
    protected abstract void readSnapshot(T snapshot);

    /** Called when a snapshot is no longer needed. */
    protected void releaseSnapshot(T snapshot) {
    }

    /** Called once after the outer transaction committed a change of this participant. */
    protected void onFinalCommit() {
    }

    /** Takes a snapshot for the transaction, unless one was already taken at its depth. */
    public void updateSnapshots(TransactionContext transaction) {
        int depth = transaction.nestingDepth();
        while (snapshots.size() <= depth) {
            snapshots.add(null);
        }
        if (snapshots.get(depth) == null) {
            T snapshot = createSnapshot();
            if (snapshot == null) {
                throw new IllegalStateException("A participant gave no snapshot");
            }
            snapshots.set(depth, snapshot);
            transaction.addCloseCallback(this);
        }
    }

    @Override
    public void onClose(TransactionContext transaction, TransactionContext.Result result) {
        int depth = transaction.nestingDepth();
        T snapshot = snapshots.set(depth, null);
        if (result.wasAborted()) {
            readSnapshot(snapshot);
            releaseSnapshot(snapshot);
        } else if (depth > 0) {
            if (snapshots.get(depth - 1) == null) {
                // The parent had no snapshot yet: this one is the parent's state before the change.
                snapshots.set(depth - 1, snapshot);
                transaction.getOpenTransaction(depth - 1).addCloseCallback(this);
            } else {
                releaseSnapshot(snapshot);
            }
        } else {
            releaseSnapshot(snapshot);
            transaction.addOuterCloseCallback(this);
        }
    }

    @Override
    public void afterOuterClose(TransactionContext.Result result) {
        onFinalCommit();
    }
}
