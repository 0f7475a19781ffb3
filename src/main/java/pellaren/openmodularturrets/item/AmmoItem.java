package pellaren.openmodularturrets.item;

import net.minecraft.class_1792;

import pellaren.openmodularturrets.core.turret.AmmoType;

/**
 * A stock ammunition item for a turret base's ammo slots.
 */
public class AmmoItem extends class_1792 {

    /**
     * Turrets draw only the ammo whose type matches their own.
     */
    private final AmmoType ammoType;

    /**
     * The ammo type is fixed at construction and has no setter, so an item's type never changes.
     */
    public AmmoItem(AmmoType ammoType, class_1792.class_1793 properties) {
        super(properties);
        this.ammoType = ammoType;
    }

    public AmmoType getAmmoType() {
        return ammoType;
    }
}
