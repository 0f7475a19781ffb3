/*
 * Simple fixed implementations of the loader interfaces that core needs, so core logic can be
 * tested without a game. Settings, Security, Slot, Mob and World return constants or public
 * mutable fields. Tests build a World, fill its slot and entity lists with Slot and Mob objects,
 * and pass it with Settings and Security into core classes. player builds a PlayerInfo with an id
 * derived from the name.
 */
package pellaren.openmodularturrets.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import pellaren.openmodularturrets.core.item.AddonType;
import pellaren.openmodularturrets.core.item.ItemSlot;
import pellaren.openmodularturrets.core.item.ReactorFuel;
import pellaren.openmodularturrets.core.item.UpgradeType;
import pellaren.openmodularturrets.core.security.PlayerIdentity;
import pellaren.openmodularturrets.core.security.PlayerInfo;
import pellaren.openmodularturrets.core.security.SecurityEnvironment;
import pellaren.openmodularturrets.core.settings.BaseTierStats;
import pellaren.openmodularturrets.core.settings.LogicSettings;
import pellaren.openmodularturrets.core.settings.TurretStats;
import pellaren.openmodularturrets.core.target.EntityCategory;
import pellaren.openmodularturrets.core.target.TargetEntity;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.BaseWorld;
import pellaren.openmodularturrets.core.world.BlockPosition;
import pellaren.openmodularturrets.core.world.Box;

/** Small stand-ins for the interfaces core asks its loader to implement. */
public final class Doubles {
    private Doubles() {
    }

    /**
     * nameUUIDFromBytes gives the same id for the same name on every call, so separate calls for
     * "Alex" stand for one player.
     */
    public static PlayerInfo player(String name, boolean operator) {
        return new PlayerInfo(UUID.nameUUIDFromBytes(name.getBytes()), name, operator);
    }

    /** Every turret: range 10 (+2 per upgrade), cooldown 20 ticks (+25% rate per upgrade),
     * 100 energy per shot (-10% per efficiency upgrade). */
    public static final class Settings implements LogicSettings {
        public TurretStats turret(TurretType type) {
            return new TurretStats(true, 10, 20, 5, 100, 1, 4, 0.1, 0.25, 2, 0.5, 0.1, 0, 0);
        }

        /**
         * Every tier gets the same stats here. Tier-dependent behaviour seen in tests comes from
         * the logic, not from these values.
         */
        public BaseTierStats baseTier(int tier) {
            return new BaseTierStats(10_000, 1_000, 6);
        }

        /**
         * Fixed amounts, including 1 for a solar panel and 10 for a reactor, so generation tests
         * can count energy exactly.
         */
        public int solarPanelGeneration() { return 1; }
        public int redstoneReactorGeneration() { return 10; }
        public boolean turretsNeedAmmo() { return true; }
        public boolean turretsConcealWithoutAddon() { return false; }
        public boolean globalCanTargetPlayers() { return true; }
        public boolean globalCanTargetNeutrals() { return true; }
        public boolean globalCanTargetMobs() { return true; }
        public Set<String> blockedEntities() { return Set.of(); }
        public Set<String> forcedHostileEntities() { return Set.of(); }
        public Set<String> forcedNeutralEntities() { return Set.of(); }
        public int turretWarningDistance() { return 3; }
        public int targetSearchTicks() { return 1; }
    }

    /** No teams; operators may open owned blocks; trusted players are never damaged. */
    public static final class Security implements SecurityEnvironment {
        /**
         * Public and mutable, so a test can deny operators access to owned blocks.
         */
        public boolean operatorsCanAccess = true;

        public Optional<String> getTeam(UUID playerId, String playerName) { return Optional.empty(); }
        public boolean operatorsCanAccessOwnedBlocks() { return operatorsCanAccess; }
        public boolean turretsDamageTrustedPlayers() { return false; }
    }

    /** A slot holding {@code count} of one ammo, upgrade or addon. */
    public static final class Slot implements ItemSlot {
        /**
         * Public so tests can empty or refill the slot and then notify the logic.
         */
        public int count;
        private final Object content;

        public Slot(Object content, int count) {
            this.content = content;
            this.count = count;
        }

        public int getCount() { return count; }
        /**
         * Matches by identity against the ammo type or fuel the slot was built with.
         */
        public boolean isAmmo(AmmoType type) { return content == type; }
        public int getDisposableDamageBonus() { return 0; }
        public boolean isReactorFuel(ReactorFuel fuel) { return content == fuel; }
        /**
         * Upgrade and addon are read from the content's type, so a slot holds at most one of ammo,
         * upgrade or addon.
         */
        public Optional<UpgradeType> getUpgrade() {
            return content instanceof UpgradeType upgrade ? Optional.of(upgrade) : Optional.empty();
        }
        public Optional<AddonType> getAddon() {
            return content instanceof AddonType addon ? Optional.of(addon) : Optional.empty();
        }
        /**
         * Returns the content object itself as the snapshot.
         */
        public Object snapshot() { return content; }

        /**
         * Takes what is available. With count 3, extract(5) returns 3 and leaves 0, so callers
         * must check the returned amount.
         */
        public int extract(int amount) {
            int taken = Math.min(amount, count);
            count -= taken;
            return taken;
        }
    }

    /** A living entity with eyes 1.5 above its feet; a player when {@code player} is set. */
    public static final class Mob extends TargetEntity {
        private final int id;
        private final EntityCategory category;
        private final double x, y, z;
        /**
         * Null means a non-player entity; setting it makes getPlayer return the player.
         */
        public PlayerInfo player;

        public Mob(int id, EntityCategory category, double x, double y, double z) {
            this.id = id;
            this.category = category;
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public int getId() { return id; }
        /**
         * Built from the category name, so a category named FOO gives "minecraft:foo".
         */
        public String getTypeId() { return "minecraft:" + category.name().toLowerCase(); }
        public double getX() { return x; }
        public double getY() { return y; }
        public double getZ() { return z; }
        public double getEyeHeight() { return 1.5; }
        /**
         * Always alive at full health with no armour, so targeting never depends on damage state.
         */
        public float getHealth() { return 20; }
        public float getMaxHealth() { return 20; }
        public int getArmor() { return 0; }
        public boolean isAlive() { return true; }
        public Optional<PlayerInfo> getPlayer() { return Optional.ofNullable(player); }
        public boolean isCreativeOrSpectator() { return false; }
        public Optional<PlayerIdentity> getOwner() { return Optional.empty(); }
        public boolean isTamedHorse() { return false; }
        public boolean hasSlowness() { return false; }
        public EntityCategory getCategory() { return category; }
    }

    /** A base at (0, 64, 0) with a clear view of every entity it holds. */
    public static final class World implements BaseWorld {
        /**
         * Public lists that tests fill directly; the getters below hand out these same lists.
         */
        public final List<ItemSlot> ammo = new ArrayList<>();
        public final List<ItemSlot> addons = new ArrayList<>();
        public final List<ItemSlot> upgrades = new ArrayList<>();
        public final List<TargetEntity> entities = new ArrayList<>();

        /**
         * Fixed at (0, 64, 0), whatever the test does.
         */
        public BlockPosition getPosition() { return new BlockPosition(0, 64, 0); }
        public List<ItemSlot> getAmmoSlots() { return ammo; }
        public List<ItemSlot> getAddonSlots() { return addons; }
        public List<ItemSlot> getUpgradeSlots() { return upgrades; }
        public boolean canGenerateSolarPower() { return false; }
        /**
         * Ignores the box and returns the live list, so every added entity counts as in range.
         */
        public List<TargetEntity> getLivingEntities(Box box) { return entities; }
        /**
         * Linear search returning the first entity with that id.
         */
        public Optional<TargetEntity> getEntity(int id) {
            return entities.stream().filter(entity -> entity.getId() == id).findFirst();
        }
        /**
         * Sight is never blocked and warnings do nothing, so only range, category and settings
         * decide targeting.
         */
        public boolean hasLineOfSight(double x, double y, double z, TargetEntity target) { return true; }
        public void warnPlayer(TargetEntity target) {
        }
    }
}
