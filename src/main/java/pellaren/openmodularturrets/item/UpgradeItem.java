/*
 * Item class for upgrade modules: each instance is bound at construction to one UpgradeType, which
 * getUpgradeType returns unchanged and upgrade slots check for.
 */
package pellaren.openmodularturrets.item;

import net.minecraft.class_1792;

import pellaren.openmodularturrets.core.item.UpgradeType;

/**
 * An upgrade module for a turret base's upgrade slots.
 */
public class UpgradeItem extends class_1792 {

    private final UpgradeType upgradeType;

    public UpgradeItem(UpgradeType upgradeType, class_1792.class_1793 properties) {
        super(properties);
        this.upgradeType = upgradeType;
    }

    public UpgradeType getUpgradeType() {
        return upgradeType;
    }
}
