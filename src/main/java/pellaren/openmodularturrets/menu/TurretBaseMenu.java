package pellaren.openmodularturrets.menu;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.core.base.EnergyStore;
import pellaren.openmodularturrets.inventory.TurretBaseInventory;
import pellaren.openmodularturrets.item.AddonItem;
import pellaren.openmodularturrets.item.UpgradeItem;
import pellaren.openmodularturrets.registry.ModMenus;
import pellaren.openmodularturrets.security.PlayerAdapter;

import org.jetbrains.annotations.Nullable;

/**
 * Menu for the {@link TurretBaseBlockEntity}'s 13-slot inventory.
 * The layout is tier-aware: slots the base's tier doesn't have are simply absent
 * (rather than locked), so only the valid ones render and are reachable.
 */
public class TurretBaseMenu extends class_1703 {

    /**
     * Squared distance, meaning a reach of 8 blocks.
     */
    private static final double MAX_DISTANCE_SQR = 64.0;

    private static final int DATA_ENERGY = 0;
    private static final int DATA_CAPACITY = 1;

    private final class_2338 pos;
    private final int tier;
    @Nullable
    private final TurretBaseBlockEntity base;
    private final class_3913 data;

    /** First index of the base-inventory slots inside {@link #field_7761}. */
    private final int baseSlotStart;
    /** One past the last base-inventory slot inside {@link #field_7761}. */
    private final int baseSlotEnd;

    /** Client-side: a local container stands in for the base's inventory. */
    public static TurretBaseMenu client(int containerId, class_1661 playerInventory, class_2338 pos) {
        // The tier is read from the client's own block entity so the slot layout matches the
        // server; if none is present it defaults to tier 1.
        int tier = playerInventory.field_7546.method_37908().method_8321(pos) instanceof TurretBaseBlockEntity be
                ? be.getTier() : 1;
        return new TurretBaseMenu(containerId, playerInventory, pos, tier, null,
                new class_1277(TurretBaseInventory.SIZE), new class_3919(LongContainerData.size(2)));
    }

    /** Server-side: wraps the block entity's real 13-slot inventory. */
    public static TurretBaseMenu server(int containerId, class_1661 playerInventory, TurretBaseBlockEntity base) {
        return new TurretBaseMenu(containerId, playerInventory, base.method_11016(), base.getTier(),
                base, base.getInventory(),
                energyData(base.getLogic().getEnergy()));
    }

    private TurretBaseMenu(int containerId, class_1661 playerInventory, class_2338 pos, int tier,
                           @Nullable TurretBaseBlockEntity base, class_1263 baseInv, class_3913 data) {
        super(ModMenus.TURRET_BASE, containerId);
        this.pos = pos;
        this.tier = tier;
        this.base = base;
        this.data = data;

        // Vanilla 3×9 inventory + 9 hotbar (slots 0–35 of the menu).
        for (int column = 0; column < 9; ++column) {
            this.method_7621(new class_1735(playerInventory, column, 8 + column * 18, 142));
        }
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.method_7621(new class_1735(playerInventory, 9 + column + row * 9, 8 + column * 18, 84 + row * 18));
            }
        }

        // Base slots start after the 36 player slots, at index 36.
        this.baseSlotStart = this.field_7761.size();
        // Ammo 3×3 grid.
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 3; ++column) {
                // Ammo slots are always added, so menu indexes baseSlotStart..+8 are always ammo.
                this.method_7621(new BaseSlot(baseInv, TurretBaseInventory.AMMO_START + column + row * 3,
                        8 + column * 18, 17 + row * 18));
            }
        }
        // Addon slots, top row at x=72/92.
        addIfUsable(baseInv, TurretBaseInventory.ADDON_START, 72, 18);
        addIfUsable(baseInv, TurretBaseInventory.ADDON_START + 1, 92, 18);
        // Upgrade slots, bottom row at x=72/92.
        addIfUsable(baseInv, TurretBaseInventory.UPGRADE_START, 72, 52);
        addIfUsable(baseInv, TurretBaseInventory.UPGRADE_START + 1, 92, 52);
        this.baseSlotEnd = this.field_7761.size();

        this.method_17360(data);
    }

    private void addIfUsable(class_1263 baseInv, int index, int x, int y) {
        if (TurretBaseInventory.isSlotUsable(index, this.tier)) {
            this.method_7621(new BaseSlot(baseInv, index, x, y));
        }
    }

    public class_2338 getPos() {
        return pos;
    }

    public int getTier() {
        return tier;
    }

    public long getEnergy() {
        return LongContainerData.read(data, DATA_ENERGY);
    }

    public long getCapacity() {
        return LongContainerData.read(data, DATA_CAPACITY);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = this.field_7761.get(index);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }
        class_1799 slotStack = slot.method_7677();
        class_1799 original = slotStack.method_7972();
        if (index < this.baseSlotStart) {
            // Player inventory / hotbar to the base slots. Modules go to the
            // addon/upgrade range, everything else to the ammo grid.
            boolean module = slotStack.method_7909() instanceof AddonItem
                    || slotStack.method_7909() instanceof UpgradeItem;
            // Modules go to the slots after the nine ammo slots, which may be none on a low tier.
            int start = module ? this.baseSlotStart + TurretBaseInventory.AMMO_COUNT : this.baseSlotStart;
            int end = module ? this.baseSlotEnd : this.baseSlotStart + TurretBaseInventory.AMMO_COUNT;
            // The move goes through moveToBaseSlots instead of method_7616 so each slot's mayPlace
            // and stack limits apply.
            if (!moveToBaseSlots(slotStack, start, end)) {
                return class_1799.field_8037;
            }
        } else if (!this.method_7616(slotStack, 0, this.baseSlotStart, false)) {
            return class_1799.field_8037;
        }
        if (slotStack.method_7960()) {
            slot.method_7673(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        // If nothing moved, return empty so the shift-click loop stops.
        if (slotStack.method_7947() == original.method_7947()) {
            return class_1799.field_8037;
        }
        return original;
    }

    /**
     * Merges into [start, end) through the slots' own insertion, so the base
     * slots' per-slot rules and limits apply: two passes, first non-empty
     * slots, then empty ones.
     */
    private boolean moveToBaseSlots(class_1799 stack, int start, int end) {
        int count = stack.method_7947();
        // The first pass tops up existing stacks and the second fills empty slots, so items merge
        // before they spread out.
        for (boolean emptySlots : new boolean[] {false, true}) {
            for (int i = start; i < end && !stack.method_7960(); ++i) {
                class_1735 slot = this.field_7761.get(i);
                // Skip slots in the phase that doesn't match this pass.
                if (slot.method_7681() != emptySlots) {
                    // method_32756 respects the slot's placement rule and stack
                    // limit and shrinks the stack by what it inserted.
                    slot.method_32756(stack);
                }
            }
        }
        // The result is true if anything was inserted.
        return stack.method_7947() != count;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        if (this.base == null) return true;
        return !this.base.method_11015()
                && player.method_5707(class_243.method_24953(pos)) < MAX_DISTANCE_SQR
                && this.base.getTrustManager().canOpenGui(PlayerAdapter.info(player));
    }

    /** A slot applying the base inventory's placement rules and stack limits. */
    private static class BaseSlot extends class_1735 {

        BaseSlot(class_1263 container, int index, int x, int y) {
            super(container, index, x, y);
        }

        @Override
        public boolean method_7680(class_1799 stack) {
            // Placement and limit rules are looked up by container index, not menu index, so
            // skipped slots do not shift the rules.
            return TurretBaseInventory.mayPlace(method_34266(), stack);
        }

        @Override
        public int method_7676(class_1799 stack) {
            // The slot limit is the lower of the default limit and the base's per-slot limit, such
            // as 4 for upgrades.
            return Math.min(super.method_7676(stack), TurretBaseInventory.getSlotLimit(method_34266(), stack));
        }
    }

    private static class_3913 energyData(EnergyStore store) {
        return new LongContainerData(store::getAmount, store::getCapacity);
    }
}
