/*
 * Exposes one numbered slot of a class_1263 container as an ItemSlot for the logic. The record
 * keeps only the container and index, and every method re-reads the stack through stack().
 * Classification is delegated to ItemClassifier and AmmoRules.
 */
package pellaren.openmodularturrets.blockentity.base;

import java.util.Optional;

import net.minecraft.class_1263;
import net.minecraft.class_1799;

import pellaren.openmodularturrets.core.item.AddonType;
import pellaren.openmodularturrets.core.item.ItemSlot;
import pellaren.openmodularturrets.core.item.ReactorFuel;
import pellaren.openmodularturrets.core.item.UpgradeType;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.inventory.AmmoRules;

/**
 * A turret slot over a single slot of a container.
 */
public record ContainerItemSlot(class_1263 container, int index) implements ItemSlot {
    private class_1799 stack() {
        return this.container.method_5438(this.index);
    }

    @Override
    public int getCount() {
        return stack().method_7947();
    }

    @Override
    public boolean isAmmo(AmmoType type) {
        // When method_7960 is true the check stops before ItemClassifier, so no ammo type matches
        // that stack. isReactorFuel guards the same way.
        return !stack().method_7960() && ItemClassifier.isAmmo(stack(), type);
    }

    @Override
    public int getDisposableDamageBonus() {
        return AmmoRules.getDisposableAmmoDamageBonus(stack());
    }

    @Override
    public boolean isReactorFuel(ReactorFuel fuel) {
        return !stack().method_7960() && ItemClassifier.isReactorFuel(stack(), fuel);
    }

    @Override
    public Optional<UpgradeType> getUpgrade() {
        return ItemClassifier.getUpgrade(stack());
    }

    @Override
    public Optional<AddonType> getAddon() {
        return ItemClassifier.getAddon(stack());
    }

    @Override
    public Object snapshot() {
        return stack().method_46651(1);
    }

    @Override
    public int extract(int amount) {
        // A zero or negative amount returns 0 without touching the container. Otherwise the result
        // is the count of the stack that method_5434 returns, which the caller should use instead
        // of amount.
        if (amount <= 0) {
            return 0;
        }
        return this.container.method_5434(this.index, amount).method_7947();
    }
}
