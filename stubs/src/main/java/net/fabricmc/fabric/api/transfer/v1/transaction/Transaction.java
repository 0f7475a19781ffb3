/* Stand-in for Fabric API Transaction (fabric-transfer-api-v1). */
package net.fabricmc.fabric.api.transfer.v1.transaction;

/**
 * A transaction: changes made through it are kept by commit() and undone by abort() or by
 * close() without a commit. Use with try-with-resources.
 */
public interface Transaction extends AutoCloseable, TransactionContext {
    /** Opens the outer transaction; fails if one is already open. */
    static Transaction openOuter() {
        return TransactionImpl.openOuter();
    }

    /** Opens a transaction nested in the given one, or an outer one when it is null. */
    static Transaction openNested(TransactionContext maybeParent) {
        return maybeParent == null ? openOuter() : maybeParent.openNested();
    }

    /** Closes this transaction, undoing its changes. */
    void abort();

    /** Closes this transaction, keeping its changes (into the parent, if nested). */
    void commit();

    /** Aborts if neither commit nor abort was called. */
    @Override
    void close();
}
