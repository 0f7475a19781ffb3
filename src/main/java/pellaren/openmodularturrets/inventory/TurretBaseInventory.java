package pellaren.openmodularturrets.inventory;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2371;

import pellaren.openmodularturrets.core.base.BaseTier;
import pellaren.openmodularturrets.core.item.UpgradeType;
import pellaren.openmodularturrets.item.AddonItem;
import pellaren.openmodularturrets.item.UpgradeItem;

/**
 * The turret base's single 13-slot inventory. Layout:
 * <pre>
 *   0..8  — 3×3 ammo grid
 *   9..10 — addon slots
 *  11..12 — upgrade slots
 * </pre>
 * All logic decisions are plain static helpers that work on indices, so they
 * need no {@code Level}.
 */
public class TurretBaseInventory implements class_1263 {

    /**
     * The slot ranges below must cover 0..SIZE exactly: ammo 0..8, addons 9..10, upgrades 11..12.
     */
    public static final int SIZE = 13;

    public static final int AMMO_START = 0;
    public static final int AMMO_COUNT = 9;
    public static final int ADDON_START = 9;
    public static final int UPGRADE_START = 11;

    private final class_2371<class_1799> items = class_2371.method_10213(SIZE, class_1799.field_8037);
    private final Runnable onChange;
    private final StillValid stillValid;

    public TurretBaseInventory(Runnable onChange, StillValid stillValid) {
        this.onChange = onChange;
        this.stillValid = stillValid;
    }

    /** Validity check for a player using this container. */
    @FunctionalInterface
    public interface StillValid {
        boolean test(class_1657 player);
    }

    // ---- Slot-kind helpers ------------------------------

    public static boolean isAmmoSlot(int slot) {
        return slot >= AMMO_START && slot < AMMO_START + AMMO_COUNT;
    }

    public static boolean isAddonSlot(int slot) {
        // The addon range ends where the upgrade range begins, so moving UPGRADE_START changes
        // both ranges.
        return slot >= ADDON_START && slot < UPGRADE_START;
    }

    public static boolean isUpgradeSlot(int slot) {
        return slot >= UPGRADE_START && slot < SIZE;
    }

    /**
     * Whether this slot can hold an item at {@code tier}. All ammo slots always
     * can; an addon or upgrade slot is usable iff its index is within the
     * tier's slot count.
     */
    public static boolean isSlotUsable(int slot, int tier) {
        // A slot is usable if its offset within its range is below the tier's count. For example,
        // tier count 1 makes only slot 9 usable, not 10.
        if (isAddonSlot(slot)) return (slot - ADDON_START) < BaseTier.addonSlots(tier);
        if (isUpgradeSlot(slot)) return (slot - UPGRADE_START) < BaseTier.upgradeSlots(tier);
        // Indexes outside 0..12 are not usable.
        return isAmmoSlot(slot);
    }

    /** Whether {@code stack} may be placed into {@code slot}. */
    public static boolean mayPlace(int slot, class_1799 stack) {
        if (isAmmoSlot(slot)) return AmmoRules.isValidAmmo(stack);
        if (isAddonSlot(slot)) return stack.method_7909() instanceof AddonItem;
        if (isUpgradeSlot(slot)) return stack.method_7909() instanceof UpgradeItem;
        return false; // outside the inventory
    }

    /**
     * Max stack size in {@code slot} for {@code stack}: 4 for upgrades, the addon
     * type's per-slot maximum for addons, the item's max otherwise.
     */
    public static int getSlotLimit(int slot, class_1799 stack) {
        // Upgrade slots are capped at 4 whatever the item's own maximum.
        if (isUpgradeSlot(slot)) return UpgradeType.MAX_PER_SLOT;
        // A non-addon item in an addon slot falls back to the item's own maximum, though mayPlace
        // refuses it anyway.
        if (isAddonSlot(slot) && stack.method_7909() instanceof AddonItem addon) {
            return addon.getAddonType().getMaxPerSlot();
        }
        return stack.method_7914();
    }

    public class_2371<class_1799> getItems() {
        return items;
    }

    @Override
    public int method_5439() {
        return SIZE;
    }

    @Override
    public boolean method_5442() {
        for (class_1799 s : items) {
            if (!s.method_7960()) return false;
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return items.get(slot);
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1799 result = class_1262.method_5430(items, slot, amount);
        // Change is signalled only when something was actually removed.
        if (!result.method_7960()) method_5431();
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        // Removing without an update does not notify onChange.
        return class_1262.method_5428(items, slot);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
        method_5431();
    }

    /** Automated insertion accepts valid ammo in ammo slots only. */
    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        // Automated insertion never fills addon or upgrade slots, even with valid modules.
        return isAmmoSlot(slot) && AmmoRules.isValidAmmo(stack);
    }

    @Override
    public void method_5431() {
        onChange.run();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return stillValid.test(player);
    }

    @Override
    public void method_5448() {
        // Every slot is reset to empty, then one change is signalled.
        items.clear();
        method_5431();
    }
}
