/*
 * Turns fuel items from a one-slot container into energy in a capped buffer and hands that energy
 * to adjacent storages. serverTick drives it each tick: first pushEnergy offers up to the buffer's
 * maximum output across the six sides, then burn spends one tick of the current fuel or takes a
 * new item. The block's LIT property is written only when that result differs from the current
 * state. Outside item access goes through getItemStorage, which lets fuel in and lets only
 * non-fuel items out. Capacity, output and energy per tick come from the config.
 */
package pellaren.openmodularturrets.blockentity.misc;

import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.fabricmc.fabric.api.transfer.v1.item.InventoryStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.base.FilteringStorage;
import net.minecraft.class_1277;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import pellaren.openmodularturrets.block.misc.GeneratorBlock;
import pellaren.openmodularturrets.compat.CompatBlockEntity;
import pellaren.openmodularturrets.compat.VersionCompat;
import pellaren.openmodularturrets.config.ConfigData;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.registry.ModBlockEntities;

import org.jetbrains.annotations.Nullable;

import team.reborn.energy.api.EnergyStorage;
import team.reborn.energy.api.EnergyStorageUtil;
import team.reborn.energy.api.base.SimpleEnergyStorage;

/**
 * Block entity backing {@link GeneratorBlock}: burns fuel over time into an
 * internal energy buffer that it pushes to the neighbouring energy storages.
 */
public class GeneratorBlockEntity extends CompatBlockEntity {

    /**
     * The slot's own validity check admits only items with a positive burn time in the
     * FuelRegistry.
     */
    private final class_1277 fuel = new class_1277(1) {
        @Override
        public boolean method_5437(int slot, class_1799 stack) {
            return GeneratorBlockEntity.isFuel(stack.method_7909());
        }
    };
    /**
     * Built with an insertion limit of zero, so other storages cannot fill it; energy arrives only
     * through burn setting the amount directly.
     */
    private final SimpleEnergyStorage energy;
    /**
     * Counts down the ticks left from the current fuel item; burnDuration keeps that item's full
     * burn length, and only burnTime drives burning.
     */
    private int burnTime;
    private int burnDuration;
    /**
     * Created on the first request and reused afterwards.
     */
    @Nullable
    private Storage<ItemVariant> itemStorage;

    public GeneratorBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.GENERATOR, pos, state);
        ConfigData.Miscellaneous config = OMTConfig.get().miscellaneous;
        // Marks the entity dirty once a transaction that changed the buffer, such as a push to a
        // neighbour, commits.
        this.energy = new SimpleEnergyStorage(config.generatorCapacity, 0, config.generatorMaxOutput) {
            @Override
            protected void onFinalCommit() {
                GeneratorBlockEntity.this.method_5431();
            }
        };
        // Any change to the slot marks the entity dirty so it is saved.
        this.fuel.method_5489(container -> this.method_5431());
    }

    public static boolean isFuel(class_1792 item) {
        Integer ticks = FuelRegistry.INSTANCE.get(item);
        // Null means the item is not registered as fuel; zero or a negative value is treated the
        // same way.
        return ticks != null && ticks > 0;
    }

    public class_1277 getFuelContainer() {
        return this.fuel;
    }

    public EnergyStorage getEnergyStorage() {
        return this.energy;
    }

    public Storage<ItemVariant> getItemStorage() {
        if (this.itemStorage == null) {
            this.itemStorage = new FilteringStorage<ItemVariant>(InventoryStorage.of(this.fuel, null)) {
                @Override
                protected boolean canInsert(ItemVariant resourceVariant) {
                    return isFuel(resourceVariant.getItem());
                }

                @Override
                protected boolean canExtract(ItemVariant resourceVariant) {
                    // Fuel is refused on extraction, so only non-fuel items, such as a remainder
                    // left after burning, can be pulled out.
                    return !isFuel(resourceVariant.getItem());
                }
            };
        }
        return this.itemStorage;
    }

    public long getEnergy() {
        return this.energy.amount;
    }

    public long getCapacity() {
        return this.energy.capacity;
    }

    public int getBurnTime() {
        return this.burnTime;
    }

    public int getBurnDuration() {
        return this.burnDuration;
    }

    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, GeneratorBlockEntity generator) {
        // Pushing comes before burning, so energy made this tick leaves the buffer on the next
        // tick.
        generator.pushEnergy(level, pos);
        boolean lit = generator.burn();
        // LIT is written only on a change, which avoids a block update on every tick.
        if (state.method_11654(GeneratorBlock.LIT) != lit) {
            level.method_8652(pos, state.method_11657(GeneratorBlock.LIT, lit), 3);
        }
    }

    private boolean burn() {
        // A full buffer stops burning without using up burn time, so the current fuel keeps its
        // remaining ticks.
        if (this.energy.amount >= this.energy.capacity) {
            return false;
        }
        // A new item is taken only once the previous one is spent; with none available the
        // generator reports unlit.
        if (this.burnTime <= 0 && !this.consumeFuel()) {
            return false;
        }
        this.burnTime--;
        // Clamped to capacity, e.g. capacity 10000, amount 9950 and 100 per tick give 10000, and
        // the other 50 are lost.
        this.energy.amount = Math.min(this.energy.capacity,
                this.energy.amount + OMTConfig.get().miscellaneous.generatorEnergyPerTick);
        this.method_5431();
        return true;
    }

    private boolean consumeFuel() {
        class_1799 stack = this.fuel.method_5438(0);
        if (stack.method_7960() || !isFuel(stack.method_7909())) {
            return false;
        }
        // Read before shrinking, since the stack may be empty afterwards.
        class_1792 remainder = stack.method_7909().method_7858();
        this.burnDuration = this.burnTime = FuelRegistry.INSTANCE.get(stack.method_7909());
        stack.method_7934(1);
        // When the last item is used and leaves a remainder, the slot gets one remainder item;
        // otherwise the stack was shrunk in place, so the container is marked changed explicitly
        // to run its listener.
        if (stack.method_7960() && remainder != null) {
            this.fuel.method_5447(0, new class_1799(remainder));
        } else {
            this.fuel.method_5431();
        }
        return true;
    }

    private void pushEnergy(class_1937 level, class_2338 pos) {
        // One budget shared by all sides: with a maximum output of 200, a first neighbour taking
        // 150 leaves 50 for the remaining sides.
        long remaining = this.energy.maxExtract;
        for (class_2350 direction : class_2350.values()) {
            if (remaining <= 0 || this.energy.amount <= 0) {
                return;
            }
            // The neighbour is asked for storage on its face that touches this block.
            EnergyStorage target = EnergyStorage.SIDED.find(level, pos.method_10093(direction), direction.method_10153());
            remaining -= EnergyStorageUtil.move(this.energy, target, remaining, null);
        }
    }

    @Override
    protected void readData(class_2487 tag, class_7225.class_7874 registries) {
        class_2371<class_1799> items = class_2371.method_10213(1, class_1799.field_8037);
        VersionCompat.loadItems(tag, items, registries);
        this.fuel.method_5447(0, items.get(0));
        // Clamped so a save made under a larger capacity cannot overfill the buffer.
        this.energy.amount = Math.min(this.energy.capacity, tag.method_10537("Energy"));
        this.burnTime = tag.method_10550("BurnTime");
        this.burnDuration = tag.method_10550("BurnDuration");
    }

    @Override
    protected void writeData(class_2487 tag, class_7225.class_7874 registries) {
        VersionCompat.saveItems(tag, class_2371.method_10212(class_1799.field_8037, this.fuel.method_5438(0)), registries);
        tag.method_10544("Energy", this.energy.amount);
        tag.method_10569("BurnTime", this.burnTime);
        tag.method_10569("BurnDuration", this.burnDuration);
    }

    @Override
    protected void writeClientData(class_2487 tag, class_7225.class_7874 registries) {
        // Sends no data to the client.
    }
}
