/*
 * Connects one turret base block to its platform-independent TurretBaseLogic. The constructor
 * builds the logic from the block's tier, config settings, a security environment and a
 * BlockEntityBaseWorld view over this entity's own inventory, then wraps the logic's energy in
 * BaseEnergyStorage. On the server, each tick removes an ownerless base, retries the six-direction
 * neighbour scan until it succeeds, and then hands the game time to the logic. Inventory edits and
 * logic changes come back through callbacks that sync to clients or call method_5431. Full saves
 * hold security, logic state and items, while client data leaves out the items.
 */
package pellaren.openmodularturrets.blockentity;

import java.util.EnumMap;
import java.util.Map;
import java.util.Optional;
import java.util.Random;

import net.fabricmc.fabric.api.transfer.v1.item.InventoryStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.storage.base.CombinedStorage;
import net.minecraft.class_1263;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import pellaren.openmodularturrets.block.base.TurretBaseBlock;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.blockentity.base.BlockEntityBaseWorld;
import pellaren.openmodularturrets.blockentity.base.TurretBaseNbt;
import pellaren.openmodularturrets.compat.CompatBlockEntity;
import pellaren.openmodularturrets.compat.VersionCompat;
import pellaren.openmodularturrets.config.ConfigLogicSettings;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.security.PlayerIdentity;
import pellaren.openmodularturrets.core.security.TrustManager;
import pellaren.openmodularturrets.core.world.Face;
import pellaren.openmodularturrets.core.world.Neighbour;
import pellaren.openmodularturrets.energy.BaseEnergyStorage;
import pellaren.openmodularturrets.inventory.TurretBaseInventory;
import pellaren.openmodularturrets.registry.ModBlockEntities;
import pellaren.openmodularturrets.security.LevelSecurityEnvironment;
import pellaren.openmodularturrets.security.SecurityNbt;

import org.jetbrains.annotations.Nullable;

/**
 * The base block entity. It holds the block's own state: inventory, energy
 * storage and the platform independent logic. Client facing state is
 * serialized through the version specific NBT provider methods.
 */
public class TurretBaseBlockEntity extends CompatBlockEntity {
    /**
     * The inventory reports its changes through onInventoryChanged and delegates its player check
     * to class_1263.method_49105 on this block entity. The same instance is read by the logic's
     * world port and by getAmmoStorage.
     */
    private final TurretBaseInventory inventory = new TurretBaseInventory(this::onInventoryChanged,
            player -> class_1263.method_49105(this, player));
    private final TurretBaseLogic logic;
    private final BaseEnergyStorage energyStorage;
    @Nullable
    private Storage<ItemVariant> ammoStorage;
    /**
     * Stays false until refreshNeighbours finishes a pass over all six directions. serverTick
     * retries the scan while it is false, and an interrupted pass sets it back to false.
     */
    private boolean neighboursScanned;

    public TurretBaseBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.TURRET_BASE, pos, state);
        // The tier comes from the block itself, so the state must belong to a TurretBaseBlock, or
        // the cast throws ClassCastException.
        int tier = ((TurretBaseBlock) state.method_26204()).getTier();
        // The security environment and world port get method_10997 as a method reference rather
        // than a level, so they read the current level each time instead of one captured here.
        this.logic = new TurretBaseLogic(tier, ConfigLogicSettings.INSTANCE,
                new LevelSecurityEnvironment(this::method_10997),
                new BlockEntityBaseWorld(this::method_10997, pos, inventory),
                new Random(), this::onLogicChanged);
        // Built from logic.getEnergy(), so the logic must already be assigned on the line above.
        this.energyStorage = new BaseEnergyStorage(logic.getEnergy());
    }

    /**
     * Server tick entry point. An ownerless base is removed and does nothing else this tick.
     */
    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, TurretBaseBlockEntity base) {
        if (base.getOwner() == null) {
            // A base without an owner is broken and dropped as an item.
            level.method_22352(pos, true);
            return;
        }
        if (!base.neighboursScanned) {
            base.refreshNeighbours();
        }
        base.logic.tick(level.method_8510());
    }

    /**
     * Returns early when field_11863 is null or method_8608 holds. Otherwise it re-reads the
     * redstone input with method_49803 and rescans the neighbours.
     */
    public void onNeighbourChanged() {
        if (field_11863 == null || field_11863.method_8608()) {
            return;
        }
        logic.setRedstone(field_11863.method_49803(field_11867));
        refreshNeighbours();
    }

    /**
     * method_5431 runs for every inventory change, but the logic hears of it only when a level is
     * present and method_8608 is false, so changes made before the level is set never reach the
     * logic.
     */
    private void onInventoryChanged() {
        method_5431();
        if (field_11863 != null && !field_11863.method_8608()) {
            logic.onInventoryChanged();
        }
    }

    /**
     * Builds a fresh EnumMap and replaces the logic's neighbours in a single updateNeighbours
     * call. Faces without a matching turret are simply absent, so a base with no turrets around it
     * passes an empty map.
     */
    private void refreshNeighbours() {
        if (field_11863 == null) {
            return;
        }
        Map<Face, Neighbour> attached = new EnumMap<>(Face.class);
        for (class_2350 direction : class_2350.values()) {
            class_2338 neighbourPos = field_11867.method_10093(direction);
            if (!field_11863.method_8477(neighbourPos)) {
                // The partial map is dropped and neighboursScanned is cleared, so the logic keeps
                // its old neighbours until a later scan covers all six directions.
                neighboursScanned = false;
                return;
            }
            // A face is recorded only when scanNeighbour returns a turret. toFace converts the
            // direction by enum name.
            scanNeighbour(neighbourPos, direction).ifPresent(neighbour -> attached.put(toFace(direction), neighbour));
        }
        logic.updateNeighbours(attached);
        neighboursScanned = true;
    }

    /**
     * A neighbour counts only if it is a TurretBlock whose FACING equals the direction from the
     * base to it. For example, the block above the base lies in direction UP, so only a turret
     * there with FACING UP is attached, and a turret facing any other way yields empty.
     */
    private Optional<Neighbour> scanNeighbour(class_2338 pos, class_2350 direction) {
        class_2680 state = field_11863.method_8320(pos);
        if (state.method_26204() instanceof TurretBlock turret && state.method_11654(TurretBlock.FACING) == direction) {
            return Optional.of(new Neighbour.Turret(turret.getTurretType()));
        }
        return Optional.empty();
    }

    /**
     * Depends on Face having a constant for each class_2350 name. Otherwise valueOf throws
     * IllegalArgumentException.
     */
    private static Face toFace(class_2350 direction) {
        return Face.valueOf(direction.name());
    }

    /**
     * Callback handed to the logic. Client-relevant changes go through syncToClient, and all
     * others only call method_5431.
     */
    private void onLogicChanged(boolean clientRelevant) {
        if (clientRelevant) {
            syncToClient();
        } else {
            method_5431();
        }
    }

    /**
     * This BlockEntitys turret logic.
     */
    public TurretBaseLogic getLogic() {
        return this.logic;
    }

    /**
     * Gets the Tier of this {@link TurretBaseBlockEntity}.
     *
     * @return the Tier of this {@link TurretBaseBlockEntity}.
     */
    public int getTier() {
        return this.logic.getTier();
    }

    public TrustManager getTrustManager() {
        return this.logic.getTrustManager();
    }

    @Nullable
    public PlayerIdentity getOwner() {
        return getTrustManager().getOwner();
    }

    public TurretBaseInventory getInventory() {
        return inventory;
    }

    public Storage<ItemVariant> getAmmoStorage() {
        if (ammoStorage == null) {
            // The first nine slots hold ammo.
            ammoStorage = new CombinedStorage<>(InventoryStorage.of(this.inventory, null)
                    .getSlots().subList(TurretBaseInventory.AMMO_START,
                            TurretBaseInventory.AMMO_START + TurretBaseInventory.AMMO_COUNT));
        }
        return ammoStorage;
    }

    public BaseEnergyStorage getEnergyStorage() {
        return this.energyStorage;
    }

    @Override
    protected void readData(class_2487 tag, class_7225.class_7874 registries) {
        // Security data loads before the logic state. The inventory is replaced only when an Items
        // list is present, so a tag written by writeClientData, which holds no items, leaves the
        // current stacks in place.
        SecurityNbt.load(this.getTrustManager(), tag);
        this.logic.loadState(TurretBaseNbt.load(tag));
        // 9 is the list tag type.
        if (tag.method_10573("Items", 9)) {
            this.inventory.getItems().clear();
            VersionCompat.loadItems(tag, this.inventory.getItems(), registries);
        }
    }

    @Override
    protected void writeData(class_2487 tag, class_7225.class_7874 registries) {
        // Full saves start from writeClientData and then add the items, so every key in client
        // data is also in saved data.
        this.writeClientData(tag, registries);
        VersionCompat.saveItems(tag, this.inventory.getItems(), registries);
    }

    @Override
    protected void writeClientData(class_2487 tag, class_7225.class_7874 registries) {
        SecurityNbt.save(this.getTrustManager(), tag);
        TurretBaseNbt.save(this.logic.getState(), tag);
    }
}
