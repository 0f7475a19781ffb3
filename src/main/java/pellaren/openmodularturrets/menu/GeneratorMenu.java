/*
 * Container menu for a fuel-burning generator. It lays out the player's hotbar and inventory plus
 * one fuel slot, syncs four long readings (energy, capacity, burn time and burn duration) through
 * LongContainerData, and handles shift-click moves between the two areas. The server factory binds
 * the generator's real fuel container and suppliers that read the generator. The client factory
 * uses a one-slot local container and a plain eight-slot data holder that the synced values fill.
 * The getters rebuild each long from its pair of slots.
 */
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

import pellaren.openmodularturrets.blockentity.misc.GeneratorBlockEntity;
import pellaren.openmodularturrets.registry.ModMenus;

import org.jetbrains.annotations.Nullable;

/**
 * Menu for the {@link GeneratorBlockEntity}, tracking its energy buffer and
 * burn progress.
 *
 * <p>The container is a 1-slot fuel inventory backed by the block entity's
 * {@link GeneratorBlockEntity#getFuelContainer() fuel container}; the
 * client-side instance keeps its own throwaway container.
 */
public class GeneratorMenu extends class_1703 {

    /**
     * Squared distance, so a player must stay within 8 blocks of pos.
     */
    private static final double MAX_DISTANCE_SQR = 64.0;

    /**
     * These are indices of long values, not raw slots: value i occupies data slots 2i and 2i+1, so
     * DATA_BURN_DURATION reads slots 6 and 7.
     */
    private static final int DATA_ENERGY = 0;
    private static final int DATA_CAPACITY = 1;
    private static final int DATA_BURN_TIME = 2;
    private static final int DATA_BURN_DURATION = 3;
    /**
     * Menu index of the fuel slot, which holds only because the 36 player slots (9 hotbar, 27
     * main) are added before it.
     */
    private static final int FUEL_SLOT = 36;

    private final class_2338 pos;
    @Nullable
    private final GeneratorBlockEntity generator;
    private final class_3913 data;

    public static GeneratorMenu client(int containerId, class_1661 playerInventory, class_2338 pos) {
        return new GeneratorMenu(containerId, playerInventory, pos, null,
                new class_1277(1), new class_3919(LongContainerData.size(4)));
    }

    public static GeneratorMenu server(int containerId, class_1661 playerInventory, GeneratorBlockEntity generator) {
        return new GeneratorMenu(containerId, playerInventory, generator.method_11016(), generator,
                generator.getFuelContainer(),
                new LongContainerData(generator::getEnergy, generator::getCapacity,
                        generator::getBurnTime, generator::getBurnDuration));
    }

    private GeneratorMenu(int containerId, class_1661 playerInventory, class_2338 pos,
                          @Nullable GeneratorBlockEntity generator, class_1263 fuel, class_3913 data) {
        super(ModMenus.GENERATOR, containerId);
        this.pos = pos;
        this.generator = generator;
        this.data = data;

        for (int column = 0; column < 9; ++column) {
            this.method_7621(new class_1735(playerInventory, column, 8 + column * 18, 142));
        }
        for (int row = 0; row < 3; ++row) {
            for (int column = 0; column < 9; ++column) {
                this.method_7621(new class_1735(playerInventory, 9 + column + row * 9, 8 + column * 18, 84 + row * 18));
            }
        }
        // The fuel slot is added after the player slots so it lands at FUEL_SLOT, and its
        // placement check also filters items put in by hand, not only shift-clicks.
        this.method_7621(new class_1735(fuel, 0, 80, 53) {
            @Override
            public boolean method_7680(class_1799 stack) {
                // Only fuel items.
                return GeneratorBlockEntity.isFuel(stack.method_7909());
            }
        });

        // Registers the data slots so the server's values are synced into the client's holder.
        this.method_17360(data);
    }

    public class_2338 getPos() {
        return pos;
    }

    public long getEnergy() {
        return LongContainerData.read(data, DATA_ENERGY);
    }

    public long getCapacity() {
        return LongContainerData.read(data, DATA_CAPACITY);
    }

    /** Fraction of the current fuel item that has burned, 0..1. */
    public float getBurnProgress() {
        long duration = LongContainerData.read(data, DATA_BURN_DURATION);
        // A zero or negative duration returns 0 to avoid dividing by zero. For example, burn time
        // 50 of duration 200 gives 0.25, and any time above the duration is capped at 1.
        return duration <= 0 ? 0f : Math.min(1f, (float) LongContainerData.read(data, DATA_BURN_TIME) / duration);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1735 slot = this.field_7761.get(index);
        if (!slot.method_7681()) {
            return class_1799.field_8037;
        }
        class_1799 slotStack = slot.method_7677();
        // The copy is taken before merging so the count can be compared afterwards and the
        // original returned.
        class_1799 original = slotStack.method_7972();
        if (index < FUEL_SLOT) {
            // Inventory to fuel slot; only fuel moves.
            if (!GeneratorBlockEntity.isFuel(slotStack.method_7909())
                    || !this.method_7616(slotStack, FUEL_SLOT, FUEL_SLOT + 1, false)) {
                return class_1799.field_8037;
            }
        } else if (!this.method_7616(slotStack, 0, FUEL_SLOT, false)) {
            return class_1799.field_8037;
        }
        if (slotStack.method_7960()) {
            slot.method_7673(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        // An unchanged count means nothing moved, so an empty stack is returned.
        if (slotStack.method_7947() == original.method_7947()) {
            return class_1799.field_8037;
        }
        return original;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // The client instance has no block entity and is treated as always valid.
        if (generator == null) return true;
        return !generator.method_11015()
                && player.method_5707(class_243.method_24953(pos)) < MAX_DISTANCE_SQR;
    }
}
