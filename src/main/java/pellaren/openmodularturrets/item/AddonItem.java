package pellaren.openmodularturrets.item;

import net.minecraft.class_1792;

import pellaren.openmodularturrets.core.item.AddonType;

/**
 * An addon module for a turret base's addon slots.
 */
public class AddonItem extends class_1792 {

    /**
     * AddonItem is the only type the addon slots accept.
     */
    private final AddonType addonType;

    /**
     * The addon type is fixed at construction and has no setter, so an item's type never changes.
     */
    public AddonItem(AddonType addonType, class_1792.class_1793 properties) {
        super(properties);
        this.addonType = addonType;
    }

    public AddonType getAddonType() {
        return addonType;
    }
}
