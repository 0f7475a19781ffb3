/* Stand-in for Fabric API TransactionContext (fabric-transfer-api-v1). */
package net.fabricmc.fabric.api.transfer.v1.transaction;

/** An open transaction as seen by participants: its depth, its parents and its close callbacks. */
public interface TransactionContext {
    /** Opens a transaction nested in this one, which must be the innermost open one. */
    Transaction openNested();

    /** 0 for the outer transaction, 1 for one nested in it, ... */
    int nestingDepth();

    /** The open transaction at the given depth (this one or a parent). */
    TransactionContext getOpenTransaction(int nestingDepth);

    /** Called when this transaction closes, in reverse order of registration. */
    void addCloseCallback(CloseCallback closeCallback);

    /** Called after the outer transaction has closed, in order of registration. */
    void addOuterCloseCallback(OuterCloseCallback outerCloseCallback);

    enum Result {
        ABORTED,
        COMMITTED;

        public boolean wasAborted() {
            return this == ABORTED;
        }
    }

    @FunctionalInterface
    interface CloseCallback {
        void onClose(TransactionContext transaction, Result result);
    }

    @FunctionalInterface
    interface OuterCloseCallback {
        void afterOuterClose(Result result);
    }
}
