package pellaren.openmodularturrets.core.item;

import java.util.Optional;

import pellaren.openmodularturrets.core.turret.AmmoType;

/**
 * Opaque per-slot view exposed to the turret logic, so it can inspect and
 * consume items without depending on the loader's item classes.
 */
public interface ItemSlot {

    /** Remaining units currently stacked in the slot. */
    int getCount();

    /** Whether the slot holds this ammunition type. */
    boolean isAmmo(AmmoType ammoType);

    /** Extra damage contributed by the slot's content. */
    int getDisposableDamageBonus();

    /** Whether the slot holds this reactor's fuel item. */
    boolean isReactorFuel(ReactorFuel reactorFuel);

    /** The turret upgrade carried by the slot, if any. */
    Optional<UpgradeType> getUpgrade();

    /** The addon carried by the slot, if any. */
    Optional<AddonType> getAddon();

    /** A copy of the slot's content at the time of the call. */
    Object snapshot();

    /** Removes up to {@code amount} items and reports how many were removed. */
    int extract(int amount);
}
