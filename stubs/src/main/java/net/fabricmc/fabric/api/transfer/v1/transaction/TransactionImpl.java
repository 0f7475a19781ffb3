/* Stand-in for Fabric API's transaction manager (fabric-transfer-api-v1 implementation). */
package net.fabricmc.fabric.api.transfer.v1.transaction;

import java.util.ArrayList;
import java.util.List;

/** One stack of open transactions (the game thread's); index = nesting depth. */
final class TransactionImpl implements Transaction {
    /**
     * A single static stack is shared by every thread, and the calling thread is never checked.
     * Fabric API keeps a separate stack for each thread, so one thread's open transaction neither
     * blocks nor nests with another thread's.
     */
    private static final List<TransactionImpl> STACK = new ArrayList<>();

    private final int depth;
    private boolean open = true;
    private boolean closing;
    private final List<CloseCallback> closeCallbacks = new ArrayList<>();
    /** Outer close callbacks, kept on the outer transaction. */
    private final List<OuterCloseCallback> outerCloseCallbacks = new ArrayList<>();

    private TransactionImpl(int depth) {
        this.depth = depth;
    }

    static Transaction openOuter() {
        if (!STACK.isEmpty()) {
            throw new IllegalStateException("An outer transaction is already open");
        }
        TransactionImpl transaction = new TransactionImpl(0);
        STACK.add(transaction);
        return transaction;
    }

    private void checkInnermostOpen() {
        if (!open || closing) {
            throw new IllegalStateException("Transaction is closed");
        }
        if (STACK.get(STACK.size() - 1) != this) {
            throw new IllegalStateException("Transaction is not the innermost open one");
        }
    }

    @Override
    public Transaction openNested() {
        checkInnermostOpen();
        TransactionImpl nested = new TransactionImpl(depth + 1);
        STACK.add(nested);
        return nested;
    }

    @Override
    public int nestingDepth() {
        return depth;
    }

    @Override
    public TransactionContext getOpenTransaction(int nestingDepth) {
        if (nestingDepth < 0 || nestingDepth >= STACK.size()) {
            throw new IndexOutOfBoundsException("No open transaction at depth " + nestingDepth);
        }
        return STACK.get(nestingDepth);
    }

    @Override
    public void addCloseCallback(CloseCallback closeCallback) {
        if (!open || closing) {
            throw new IllegalStateException("Transaction is closed");
        }
        closeCallbacks.add(closeCallback);
    }

    @Override
    public void addOuterCloseCallback(OuterCloseCallback outerCloseCallback) {
        if (!open) {
            throw new IllegalStateException("Transaction is closed");
        }
        STACK.get(0).outerCloseCallbacks.add(outerCloseCallback);
    }

    @Override
    public void abort() {
        close(Result.ABORTED);
    }

    @Override
    public void commit() {
        close(Result.COMMITTED);
    }

    @Override
    public void close() {
        if (open && !closing) {
            abort();
        }
    }

    private void close(Result result) {
        checkInnermostOpen();
        closing = true;
        RuntimeException failure = null;
        for (int i = closeCallbacks.size() - 1; i >= 0; i--) {
            try {
                closeCallbacks.get(i).onClose(this, result);
            } catch (RuntimeException e) {
                if (failure == null) failure = e; else failure.addSuppressed(e);
            }
        }
        closeCallbacks.clear();
        STACK.remove(STACK.size() - 1);
        open = false;
        if (depth == 0) {
            for (OuterCloseCallback callback : outerCloseCallbacks) {
                try {
                    callback.afterOuterClose(result);
                } catch (RuntimeException e) {
                    if (failure == null) failure = e; else failure.addSuppressed(e);
                }
            }
            outerCloseCallbacks.clear();
        }
        if (failure != null) {
            throw failure;
        }
    }

    @Override
    public String toString() {
        return "Transaction[depth=" + depth + ", open=" + open + "]";
    }
}
