/*
 * Maps item stacks onto the logic's ammo, reactor fuel, upgrade and addon enums for the slot
 * views. Vanilla items are matched with method_31574, disposable ammo by a positive AmmoRules
 * bonus, and mod items by their item class and the type they report.
 */
package pellaren.openmodularturrets.blockentity.base;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

import pellaren.openmodularturrets.core.item.AddonType;
import pellaren.openmodularturrets.core.item.ReactorFuel;
import pellaren.openmodularturrets.core.item.UpgradeType;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.inventory.AmmoRules;
import pellaren.openmodularturrets.item.AddonItem;
import pellaren.openmodularturrets.item.AmmoItem;
import pellaren.openmodularturrets.item.UpgradeItem;

/**
 * Item classification for the platform port.
 */
public final class ItemClassifier {
    private ItemClassifier() {
    }

    public static boolean isAmmo(class_1799 stack, AmmoType type) {
        // The switch expression has no default, so it must name each AmmoType constant, and a new
        // constant fails to compile until it is handled here.
        return switch (type) {
            case POTATO -> stack.method_31574(class_1802.field_8567);
            case ARROW -> stack.method_31574(class_1802.field_8107);
            // Any stack with a disposable bonus above zero counts, whatever its item. A bonus of 0
            // means it is not disposable ammo.
            case DISPOSABLE -> AmmoRules.getDisposableAmmoDamageBonus(stack) > 0;
            // These types need an AmmoItem reporting the same type, so a BULLET AmmoItem fails a
            // ROCKET check.
            case BULLET, ROCKET, BLAZING_CLAY, GRENADE, FERRO_SLUG ->
                    stack.method_7909() instanceof AmmoItem ammo && ammo.getAmmoType() == type;
        };
    }

    public static boolean isReactorFuel(class_1799 stack, ReactorFuel fuel) {
        return switch (fuel) {
            case REDSTONE -> stack.method_31574(class_1802.field_8725);
            case REDSTONE_BLOCK -> stack.method_31574(class_1802.field_8793);
        };
    }

    public static Optional<UpgradeType> getUpgrade(class_1799 stack) {
        // Any UpgradeItem yields its type regardless of count. getAddon below does the same for
        // AddonItem.
        return stack.method_7909() instanceof UpgradeItem upgrade ? Optional.of(upgrade.getUpgradeType()) : Optional.empty();
    }

    public static Optional<AddonType> getAddon(class_1799 stack) {
        return stack.method_7909() instanceof AddonItem addon ? Optional.of(addon.getAddonType()) : Optional.empty();
    }
}
