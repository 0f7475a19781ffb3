package pellaren.openmodularturrets.core.base;

/**
 * Stored energy with a capacity and an insert rate limit; every change of the amount is
 * reported through {@code onChange}.
 */
public class EnergyStore {
    private final Runnable onChange;
    private long amount;
    private long capacity;
    private long maxInsert;

    public EnergyStore(long capacity, long maxInsert, Runnable onChange) {
        this.capacity = Math.max(0, capacity);
        this.maxInsert = Math.max(0, maxInsert);
        this.onChange = onChange;
    }

    public long getAmount() {
        return amount;
    }

    public long getCapacity() {
        return capacity;
    }

    public long getMaxInsert() {
        return maxInsert;
    }

    public long getFreeSpace() {
        // Never negative, even when setAmountUnchecked left amount above capacity.
        return Math.max(0, capacity - amount);
    }

    public void setCapacity(long capacity) {
        this.capacity = Math.max(0, capacity);
        // Shrinking capacity drops the excess energy and notifies; growing it does not notify.
        if (amount > this.capacity) {
            amount = this.capacity;
            onChange.run();
        }
    }

    public void setMaxInsert(long maxInsert) {
        this.maxInsert = Math.max(0, maxInsert);
    }

    /** Sets the amount without capping it at capacity and without notifying. */
    public void setAmountUnchecked(long amount) {
        // The amount may exceed capacity, for example after loading a save made with a larger
        // capacity, until setCapacity or another change caps it.
        this.amount = Math.max(0, amount);
    }

    /** Add up to {@code maxAmount}, capped by capacity and the insert rate. */
    public long insert(long maxAmount, boolean simulate) {
        // Inserted is the smallest of the request, the free space and the rate. For example, a
        // request of 500 with 300 free and maxInsert 200 inserts 200.
        long inserted = Math.min(maxInsert, Math.min(Math.max(0, maxAmount), getFreeSpace()));
        // A simulated insert returns the same number without changing anything or notifying.
        if (!simulate && inserted > 0) {
            amount += inserted;
            onChange.run();
        }
        return inserted;
    }

    /** Adds energy ignoring maxInsert, capped at capacity. */
    public long generate(long energy) {
        long added = Math.min(Math.max(0, energy), getFreeSpace());
        if (added > 0) {
            amount += added;
            onChange.run();
        }
        return added;
    }

    /** All-or-nothing withdrawal. */
    public boolean consume(long energy) {
        // Negative requests fail; zero always succeeds without notifying.
        if (energy < 0 || amount < energy) {
            return false;
        }
        if (energy > 0) {
            amount -= energy;
            onChange.run();
        }
        return true;
    }
}
