/* Stand-in for Team Reborn Energy EnergyStorageUtil (team.reborn.energy.api). */
package team.reborn.energy.api;

import net.fabricmc.fabric.api.transfer.v1.storage.StoragePreconditions;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;

public final class EnergyStorageUtil {
    private EnergyStorageUtil() {
    }

    /**
     * Moves up to maxAmount of energy from one storage to the other, inside the given
     * transaction (or on its own when it is null). Returns the amount moved; 0 if either is null.
     */
    public static long move(EnergyStorage from, EnergyStorage to, long maxAmount, TransactionContext transaction) {
        if (from == null || to == null) {
            return 0;
        }
        StoragePreconditions.notNegative(maxAmount);
        try (Transaction moveTransaction = Transaction.openNested(transaction)) {
            long extractable;
            try (Transaction test = moveTransaction.openNested()) {
                extractable = from.extract(maxAmount, test);
            }
            long accepted = to.insert(extractable, moveTransaction);
            if (from.extract(accepted, moveTransaction) == accepted) {
                moveTransaction.commit();
                return accepted;
            }
        }
        return 0;
    }
}
