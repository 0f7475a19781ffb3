/* Stand-in for Team Reborn Energy EnergyStorage (team.reborn.energy.api). */
package team.reborn.energy.api;

import net.fabricmc.fabric.api.lookup.v1.block.BlockApiLookup;
import net.fabricmc.fabric.api.transfer.v1.transaction.TransactionContext;
import net.minecraft.class_2350;
import net.minecraft.class_2960;

/** An energy container that energy can be inserted into and extracted from inside transactions. */
public interface EnergyStorage {
    /** Energy storages of blocks, by the side they are accessed from (may be null). */
    BlockApiLookup<EnergyStorage, class_2350> SIDED =
            BlockApiLookup.get(class_2960.method_60655("teamreborn", "sided_energy"), EnergyStorage.class, class_2350.class);

    /** Inserts up to maxAmount; returns the amount inserted. */
    long insert(long maxAmount, TransactionContext transaction);

    /**
     * The library also declares supportsInsertion, which this stub leaves out.
     */
    default boolean supportsExtraction() {
        return true;
    }

    /** Extracts up to maxAmount; returns the amount extracted. */
    long extract(long maxAmount, TransactionContext transaction);

    long getAmount();

    long getCapacity();
}
