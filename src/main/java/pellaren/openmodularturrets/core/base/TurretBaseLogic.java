/*
 * Drives a turret base. Each tick it adds solar energy, keeps one target id per turret face and
 * periodically warns nearby players. Every fifth tick it refreshes concealment, energy limits and
 * maximum range, and every twentieth it burns redstone fuel. Upgrade and addon counts are read
 * from the world's slots, capped by tier, and every effective turret stat is derived from them.
 * The turret map comes from the neighbours passed to updateNeighbours, so range work waits for
 * that first call. State changes go to the listener with a resync flag, and getState/loadState
 * copy the persisted fields.
 */
package pellaren.openmodularturrets.core.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.random.RandomGenerator;

import pellaren.openmodularturrets.core.item.AddonType;
import pellaren.openmodularturrets.core.item.ItemSlot;
import pellaren.openmodularturrets.core.item.ReactorFuel;
import pellaren.openmodularturrets.core.item.UpgradeType;
import pellaren.openmodularturrets.core.security.PlayerInfo;
import pellaren.openmodularturrets.core.security.SecurityEnvironment;
import pellaren.openmodularturrets.core.security.TrustManager;
import pellaren.openmodularturrets.core.settings.BaseTierStats;
import pellaren.openmodularturrets.core.settings.LogicSettings;
import pellaren.openmodularturrets.core.settings.TurretStats;
import pellaren.openmodularturrets.core.target.TargetEntity;
import pellaren.openmodularturrets.core.target.TargetSelector;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.BaseWorld;
import pellaren.openmodularturrets.core.world.Box;
import pellaren.openmodularturrets.core.world.Face;
import pellaren.openmodularturrets.core.world.Neighbour;

/**
 * The base turret's behavioural core: combines upgrades, addons, security, energy and targeting
 * to decide how the connected turrets act.
 */
public class TurretBaseLogic {

    /** Ticks between repeated "you are inside turret range" warnings for the same player. */
    static final long WARNING_COOLDOWN_TICKS = 12_000;
    /** Sentinel meaning "turret kills should not generate loot". */
    public static final int NO_LOOT = -1;

    /**
     * Checked by BaseTier.validate in the constructor before any tier-based lookup uses it.
     */
    private final int tier;
    private final LogicSettings settings;
    private final BaseWorld world;
    private final RandomGenerator random;
    private final ChangeListener listener;

    private final TrustManager trustManager;
    private final EnergyStore energy;
    private final TargetSelector targetSelector;

    /**
     * Face to entity id of that turret's current target. Only faces that still hold a turret keep
     * an entry, because updateNeighbours prunes the rest.
     */
    private final Map<Face, Integer> targetIds = new EnumMap<>(Face.class);
    /**
     * Ticks a target-less face has waited since its last search. The counter resets to 0 whenever
     * that face searches.
     */
    private final Map<Face, Integer> searchTicks = new EnumMap<>(Face.class);
    private final Map<Face, Neighbour> neighbours = new EnumMap<>(Face.class);
    /**
     * False until the first updateNeighbours call. Until then updateMaxRange returns early, so a
     * loaded maxRange is not overwritten with 0.
     */
    private boolean neighboursKnown;
    /**
     * Player UUID to the game time at which that player's warning cooldown ends.
     */
    private final Map<UUID, Long> warnedPlayers = new HashMap<>();

    private MachineMode mode = MachineMode.INVERTED;
    private boolean redstone;
    private TargetingSettings targeting = TargetingSettings.defaults();
    private boolean multiTargeting;
    private int kills;
    private int playerKills;
    /**
     * Cached result of shouldConcealTurrets. It is refreshed every fifth tick and on inventory
     * changes.
     */
    private boolean concealTurrets;

    /**
     * Counts 1..20 and then resets, which drives the every-5 and every-20 work in tick.
     */
    private int ticks;

    public TurretBaseLogic(int tier,
                           LogicSettings settings,
                           SecurityEnvironment security,
                           BaseWorld world,
                           RandomGenerator random,
                           ChangeListener listener) {
        BaseTier.validate(tier);
        this.tier = tier;
        this.settings = settings;
        this.world = world;
        this.random = random;
        this.listener = listener;
        // Trust changes are reported with a resync, so clients see the new trust list.
        this.trustManager = new TrustManager(security, () -> listener.onChanged(true));
        this.targetSelector = new TargetSelector(settings, trustManager, world);
        BaseTierStats stats = settings.baseTier(tier);
        // Energy changes only mark the state dirty, without a client resync.
        this.energy = new EnergyStore(stats.maxCharge(), stats.maxIo(), this::markDirty);
    }

    private void markDirty() {
        // false means the state must be saved but viewers need not be resynchronised; markSync
        // passes true for both.
        listener.onChanged(false);
    }

    private void markSync() {
        listener.onChanged(true);
    }

    // ------------------------------------------------------------------
    // Tick
    // ------------------------------------------------------------------

    /** Advances one tick; refreshes stats every 5 ticks and runs the redstone reactor every 20. */
    public void tick(long gameTime) {
        ticks++;
        // Solar generation and target tracking run on every call, before the throttled work below.
        updateSolarPanel();
        updateTargets();
        // Math.max avoids a modulo by zero when the setting is 0 or negative. With a setting of
        // 10, warnings run at game times 0, 10, 20 and so on.
        if (gameTime % Math.max(1, settings.targetSearchTicks()) == 0) {
            warnPlayers(gameTime);
        }
        if (ticks % 5 != 0) {
            return;
        }
        concealTurrets = shouldConcealTurrets();
        // Tier stats are re-read on each fifth tick, so changed settings reach the energy store
        // without rebuilding the logic.
        BaseTierStats stats = settings.baseTier(tier);
        energy.setCapacity(stats.maxCharge());
        energy.setMaxInsert(stats.maxIo());
        updateMaxRange();
        if (ticks % 20 == 0) {
            // Resetting here keeps ticks small. Because 20 is a multiple of 5, the reactor step
            // always falls on a tick that also ran the refresh above.
            ticks = 0;
            updateRedstoneReactor();
            targeting.setMaxRange(this.targeting.getMaxRange());
        }
    }

    // ------------------------------------------------------------------
    // Structure / neighbours
    // ------------------------------------------------------------------

    /**
     * Updates the cached neighbouring components; widens the range to the maximum when a newly
     * added turret reaches beyond the previous maximum range.
     */
    public void updateNeighbours(Map<Face, Neighbour> attached) {
        boolean wasKnown = neighboursKnown;
        int previousMaxRange = targeting.getMaxRange();
        // Captured before the map is replaced, so each face can be compared against its previous
        // turret.
        Map<Face, TurretType> previousTurrets = getTurrets();
        neighbours.clear();
        neighbours.putAll(attached);
        neighboursKnown = true;
        Map<Face, TurretType> turrets = getTurrets();
        // Drops the target and search state of faces whose turret was removed or was never there.
        targetIds.keySet().retainAll(turrets.keySet());
        searchTicks.keySet().retainAll(turrets.keySet());
        BaseTierStats stats = settings.baseTier(tier);
        // Only the capacity is refreshed here; the insert limit is updated on the next fifth tick.
        energy.setCapacity(stats.maxCharge());
        updateMaxRange();
        if (wasKnown) {
            for (var turret : turrets.entrySet()) {
                // A null previous entry, meaning an empty face, counts as added, and so does a
                // different turret type. Example: if the old maximum was 16 and the new turret
                // reaches 24, the range jumps to the new maximum of 24.
                boolean added = previousTurrets.get(turret.getKey()) != turret.getValue();
                // The range is only widened when the new turret, range upgrades included,
                // outreaches the old maximum, so a player's narrowed range survives adding shorter
                // turrets. On the first call (wasKnown false) the stored range is left alone.
                if (added && getRange(turret.getValue()) > previousMaxRange) {
                    targeting.setRange(targeting.getMaxRange());
                    break;
                }
            }
        }
    }

    public void setRedstone(boolean powered) {
        // Resyncs only on an actual change, so repeated equal redstone updates cost nothing.
        if (redstone != powered) {
            redstone = powered;
            markSync();
        }
    }

    public void onInventoryChanged() {
        // An inventory change can add or remove a concealer or range upgrades, so both derived
        // values are recomputed immediately.
        concealTurrets = shouldConcealTurrets();
        updateMaxRange();
        markDirty();
    }

    public Map<Face, Neighbour> getNeighbours() {
        // Read-only view of the live map, so later neighbour updates show through it.
        return Collections.unmodifiableMap(neighbours);
    }

    public Map<Face, TurretType> getTurrets() {
        Map<Face, TurretType> turrets = new EnumMap<>(Face.class);
        neighbours.forEach((face, neighbour) -> {
            if (neighbour instanceof Neighbour.Turret turret) {
                turrets.put(face, turret.type());
            }
        });
        return turrets;
    }

    /** Free turret slots left for {@code type}, limited by tier and per-type cap. */
    public int getRemainingTurretSlots(TurretType type) {
        Map<Face, TurretType> turrets = getTurrets();
        long sameType = turrets.values().stream().filter(type::equals).count();
        // Example: a tier allowing 4 turrets with 3 attached gives 1. If the type cap is 2 and one
        // of that type exists, that also gives 1, so the result is 1. Math.max turns any
        // over-limit negative into 0.
        int byTier = settings.baseTier(tier).maxTurrets() - turrets.size();
        int byType = settings.turret(type).maxSimultaneous() - (int) sameType;
        return Math.max(0, Math.min(byTier, byType));
    }

    public boolean supportsTurret(TurretType type) {
        return tier >= type.getRequiredBaseTier();
    }

    /** Recomputes the maximum targeting range over all attached turrets. */
    public void updateMaxRange() {
        if (!neighboursKnown) {
            return;
        }
        // With no turrets attached the maximum becomes 0.
        int maxRange = 0;
        for (TurretType type : getTurrets().values()) {
            maxRange = Math.max(maxRange, getRange(type));
        }
        // Resyncs only when the maximum actually moves.
        if (maxRange != targeting.getMaxRange()) {
            targeting.setMaxRange(maxRange);
            markSync();
        }
    }

    // ------------------------------------------------------------------
    // Ammunition
    // ------------------------------------------------------------------

    public Optional<AmmoType> getRequiredAmmo(TurretType type) {
        // When the config disables ammo this is empty even for ammo-using turret types, and
        // drawAmmo then throws.
        return settings.turretsNeedAmmo() ? type.getAmmo() : Optional.empty();
    }

    /**
     * Shots left: from stored energy for turrets without ammo, Integer.MAX_VALUE when ammo is not
     * required, otherwise the matching ammo in storage.
     */
    public int getAmmoLevel(TurretType type) {
        Optional<AmmoType> ammo = type.getAmmo();
        if (ammo.isEmpty()) {
            int usage = settings.turret(type).powerUsage();
            // Example: 1000 stored energy and a usage of 50 give 20 shots. Math.min keeps the long
            // division inside int before the cast, and a usage of 0 or less counts as unlimited.
            return usage <= 0 ? Integer.MAX_VALUE : (int) Math.min(Integer.MAX_VALUE, energy.getAmount() / usage);
        }
        if (!settings.turretsNeedAmmo()) {
            return Integer.MAX_VALUE;
        }
        return countAmmo(ammo.get());
    }

    public int countAmmo(AmmoType type) {
        int count = 0;
        // Adds up the stack sizes across all ammo slots that hold the matching ammo.
        for (ItemSlot slot : world.getAmmoSlots()) {
            if (slot.getCount() > 0 && slot.isAmmo(type)) {
                count += slot.getCount();
            }
        }
        return count;
    }

    /**
     * Draws ammunition for one shot of {@code type}: one item plus one per scattershot upgrade.
     * A recycler addon may negate the cost. Returns empty when not enough ammo exists.
     */
    public Optional<AmmoDraw> drawAmmo(TurretType type) {
        // Callers must first check that getRequiredAmmo is present, because a type without ammo,
        // or ammo turned off in the config, throws here.
        AmmoType ammo = getRequiredAmmo(type).orElseThrow(() ->
                new IllegalArgumentException(type + " does not need ammo"));
        // Example: 2 scattershot upgrades require 3 items per shot.
        int needed = getScattershotCount() + 1;
        List<ItemSlot> matching = new ArrayList<>();
        int available = 0;
        // Stops scanning once enough items are found, so matching holds only the slots the draw
        // will take from.
        for (ItemSlot slot : world.getAmmoSlots()) {
            if (slot.getCount() > 0 && slot.isAmmo(ammo)) {
                matching.add(slot);
                available += slot.getCount();
                if (available >= needed) {
                    break;
                }
            }
        }
        if (available < needed) {
            return Optional.empty();
        }
        // The damage bonus and the item snapshot both come from the first matching slot only. They
        // are read before extraction, so the slot still holds its items.
        int damageBonus = ammo == AmmoType.DISPOSABLE ? matching.get(0).getDisposableDamageBonus() : 0;
        Object item = matching.get(0).snapshot();
        // A recycler hit returns a draw flagged as negated and extracts nothing. No markDirty is
        // needed because the inventory is untouched.
        if (hasAddon(AddonType.RECYCLER)
                && random.nextDouble() < settings.turret(type).recyclerNegateChance()) {
            return Optional.of(new AmmoDraw(ammo, needed, damageBonus, true, item));
        }
        int remaining = needed;
        for (ItemSlot slot : matching) {
            // Subtracts the amount extract reports, so a partial extraction carries the remainder
            // over to the next slot.
            remaining -= slot.extract(Math.min(remaining, slot.getCount()));
            if (remaining <= 0) {
                break;
            }
        }
        markDirty();
        return Optional.of(new AmmoDraw(ammo, needed, damageBonus, false, item));
    }

    private boolean extractFuel(ReactorFuel fuel, int amount) {
        List<ItemSlot> matching = new ArrayList<>();
        int available = 0;
        // Uses the same two-pass pattern as drawAmmo on the ammo slots: it checks the total first,
        // so nothing is taken unless the full amount exists. It does not mark the state dirty
        // itself.
        for (ItemSlot slot : world.getAmmoSlots()) {
            if (slot.getCount() > 0 && slot.isReactorFuel(fuel)) {
                matching.add(slot);
                available += slot.getCount();
                if (available >= amount) {
                    break;
                }
            }
        }
        if (available < amount) {
            return false;
        }
        int remaining = amount;
        for (ItemSlot slot : matching) {
            remaining -= slot.extract(Math.min(remaining, slot.getCount()));
            if (remaining <= 0) {
                break;
            }
        }
        return true;
    }

    // ------------------------------------------------------------------
    // Upgrades / addons
    // ------------------------------------------------------------------

    private List<ItemSlot> usableUpgradeSlots() {
        List<ItemSlot> slots = world.getUpgradeSlots();
        // Slots beyond the tier's allowance are ignored. Example: 5 world slots with a tier
        // allowing 2 means only the first 2 count. The subList is a view over the world's list.
        return slots.subList(0, Math.min(slots.size(), BaseTier.upgradeSlots(tier)));
    }

    private List<ItemSlot> usableAddonSlots() {
        List<ItemSlot> slots = world.getAddonSlots();
        return slots.subList(0, Math.min(slots.size(), BaseTier.addonSlots(tier)));
    }

    public int getUpgradeCount(UpgradeType type) {
        int count = 0;
        // Counts stack sizes, so one stack of 3 range upgrades counts as 3.
        for (ItemSlot slot : usableUpgradeSlots()) {
            if (slot.getCount() > 0 && slot.getUpgrade().filter(type::equals).isPresent()) {
                count += slot.getCount();
            }
        }
        return count;
    }

    public int getAddonCount(AddonType type) {
        int count = 0;
        for (ItemSlot slot : usableAddonSlots()) {
            if (slot.getCount() > 0 && slot.getAddon().filter(type::equals).isPresent()) {
                count += slot.getCount();
            }
        }
        return count;
    }

    public boolean hasAddon(AddonType type) {
        return getAddonCount(type) > 0;
    }

    public int getScattershotCount() {
        return getUpgradeCount(UpgradeType.SCATTERSHOT);
    }

    public int getDamageAmpLevel() {
        return getAddonCount(AddonType.DAMAGE_AMP);
    }

    /** Looting level for turret kills, or {@link #NO_LOOT} when no fake-drops addon is installed. */
    public int getLootingLevel(int maxLooting) {
        int addons = getAddonCount(AddonType.FAKE_DROPS);
        // Example: 3 fake-drops addons with maxLooting 5 give 2, and a single addon gives 0. A
        // negative maxLooting is clamped to 0.
        return addons == 0 ? NO_LOOT : Math.min(addons - 1, Math.max(0, maxLooting));
    }

    public boolean shouldConcealTurrets() {
        // A tier 1 base never conceals, even when it has a concealer addon or the config allows
        // concealment without one.
        return tier > 1 && (hasAddon(AddonType.CONCEALER) || settings.turretsConcealWithoutAddon());
    }

    public boolean isConcealingTurrets() {
        return concealTurrets;
    }

    // ------------------------------------------------------------------
    // Effective turret stats (upgrades applied)
    // ------------------------------------------------------------------

    public int getRange(TurretType type) {
        TurretStats stats = settings.turret(type);
        // Example: base 10, 2 per upgrade and 3 range upgrades give 16.
        return stats.baseRange() + stats.rangeUpgrade() * getUpgradeCount(UpgradeType.RANGE);
    }

    public int getPowerPerShot(TurretType type) {
        TurretStats stats = settings.turret(type);
        double efficiency = stats.efficiencyUpgrade() * getUpgradeCount(UpgradeType.EFFICIENCY);
        // Example: usage 100 with two efficiency upgrades of 0.1 and one scattershot gives 100 ×
        // 0.8 × 2 = 160, rounded to the nearest int.
        return (int) Math.round(stats.powerUsage()
                * (1D - efficiency)
                * (1 + getScattershotCount()));
    }

    /** Cooldown between shots in ticks (may be fractional). */
    public double getFireCooldownTicks(TurretType type) {
        TurretStats stats = settings.turret(type);
        // Example: a base of 20 ticks, 0.5 per upgrade and 2 fire-rate upgrades give 20 / 2 = 10
        // ticks.
        return stats.baseFireRate()
                / (1D + stats.fireRateUpgrade() * getUpgradeCount(UpgradeType.FIRE_RATE));
    }

    public double getAccuracyDeviation(TurretType type) {
        TurretStats stats = settings.turret(type);
        double accuracy = stats.accuracyUpgrade() * getUpgradeCount(UpgradeType.ACCURACY);
        // Example: base 1.0, accuracy 1.0 per upgrade and 3 upgrades give 1 / 4^1.5 = 0.125. Two
        // scattershots then multiply that by 1.2, giving 0.15.
        return stats.baseAccuracyDeviation()
                / Math.pow(1D + accuracy, 1.5D)
                * (1F + getScattershotCount() / 10F);
    }

    public double getDamageAmpBonus(TurretType type) {
        // Grows linearly with the number of damage-amp addons in usable slots.
        return settings.turret(type).damageAmp() * getDamageAmpLevel();
    }

    // ------------------------------------------------------------------
    // Energy
    // ------------------------------------------------------------------

    public EnergyStore getEnergy() {
        return energy;
    }

    public boolean hasEnergyForShot(TurretType type) {
        // Uses the upgrade-adjusted cost, so scattershot and efficiency upgrades change whether a
        // turret may fire.
        return energy.getAmount() >= getPowerPerShot(type);
    }

    /** Consumes the energy for one shot. */
    public boolean consumeShotEnergy(TurretType type) {
        return energy.consume(getPowerPerShot(type));
    }

    private void updateRedstoneReactor() {
        if (!hasAddon(AddonType.REDSTONE_REACTOR)) {
            return;
        }
        int generation = settings.redstoneReactorGeneration();
        // Redstone blocks are tried before plain redstone. At most one item is burned per call,
        // and the method returns after the first success.
        for (ReactorFuel fuel : new ReactorFuel[]{ReactorFuel.REDSTONE_BLOCK, ReactorFuel.REDSTONE}) {
            long output = (long) generation * fuel.getMultiplier();
            // The long product avoids int overflow. Fuel is burned only when the output fits
            // strictly inside the free space, so no energy is lost to a full store.
            if (output < energy.getFreeSpace() && extractFuel(fuel, 1)) {
                energy.generate(output);
                return;
            }
        }
    }

    private void updateSolarPanel() {
        if (hasAddon(AddonType.SOLAR_PANEL) && world.canGenerateSolarPower()) {
            // Runs every tick while the addon is present and the world reports solar power is
            // available.
            energy.insert(settings.solarPanelGeneration(), false);
        }
    }

    // ------------------------------------------------------------------
    // Modes and targeting
    // ------------------------------------------------------------------

    /** Whether the turrets are active per the current mode and redstone state. */
    public boolean isActive() {
        return mode.isActive(redstone);
    }

    public boolean isRedstonePowered() {
        return redstone;
    }

    public MachineMode getMode() {
        return mode;
    }

    public void cycleMode() {
        // Stores the mode that follows the current one and resyncs through setMode.
        setMode(mode.next());
    }

    public void setMode(MachineMode mode) {
        this.mode = mode;
        markSync();
    }

    public TargetingSettings getTargetingSettings() {
        // Returns the live object. Changes made through it skip markSync, unlike the setters
        // below.
        return targeting;
    }

    public void setTargetPlayers(boolean value) {
        targeting.setTargetPlayers(value);
        markSync();
    }

    public void setTargetMobs(boolean value) {
        targeting.setTargetMobs(value);
        markSync();
    }

    public void setTargetPassive(boolean value) {
        targeting.setTargetPassive(value);
        markSync();
    }

    public void setRange(int range) {
        // Recomputes the maximum first, so it reflects the current turrets and upgrades when the
        // new range is stored.
        updateMaxRange();
        targeting.setRange(range);
        markSync();
    }

    public boolean isMultiTargeting() {
        return multiTargeting;
    }

    public void setMultiTargeting(boolean multiTargeting) {
        this.multiTargeting = multiTargeting;
        markSync();
    }

    /** Living entities within the current targeting range of this base. */
    public List<TargetEntity> getEntitiesWithinRange() {
        // The box extends one block past the targeting range around the base position.
        return world.getLivingEntities(Box.around(world.getPosition(), targeting.getRange() + 1));
    }

    // ------------------------------------------------------------------
    // Target acquisition
    // ------------------------------------------------------------------

    private void updateTargets() {
        // An inactive base drops every target, while the search counters keep their values.
        if (!isActive()) {
            targetIds.clear();
            return;
        }
        for (var turret : getTurrets().entrySet()) {
            Face face = turret.getKey();
            TurretType type = turret.getValue();
            // A turret that cannot afford a shot neither searches nor advances its counter, and it
            // keeps its stored target.
            if (!hasEnergyForShot(type)) {
                continue;
            }
            boolean hasTarget = targetIds.containsKey(face);
            int waited = searchTicks.getOrDefault(face, 0);
            // A face with a target is rechecked every tick, and an invalid target is replaced at
            // once. A target-less face searches only after waiting. With a setting of 10 the
            // counter runs 1..10 and the search happens on the 11th tick.
            if (hasTarget || waited >= settings.targetSearchTicks()) {
                searchTicks.put(face, 0);
                if (getTarget(face).isEmpty()) {
                    acquireTarget(face, type);
                }
            } else {
                searchTicks.put(face, waited + 1);
            }
        }
    }

    private void acquireTarget(Face face, TurretType type) {
        // Gathers the ids tracked by the other faces and hands them to the selector together with
        // the multi-targeting flag.
        List<Integer> takenByOthers = new ArrayList<>();
        targetIds.forEach((otherFace, id) -> {
            if (otherFace != face) {
                takenByOthers.add(id);
            }
        });
        Optional<TargetEntity> target = targetSelector.findBest(type,
                world.getPosition().relative(face), face, targeting, multiTargeting, takenByOthers);
        if (target.isPresent()) {
            targetIds.put(face, target.get().getId());
        } else {
            targetIds.remove(face);
        }
    }

    /** The turret's current target, or empty if there is none or it is no longer valid. */
    public Optional<TargetEntity> getTarget(Face face) {
        Integer id = targetIds.get(face);
        TurretType type = getTurrets().get(face);
        // Also empty when the face has no turret, even if a stale id is still stored there.
        if (id == null || type == null) {
            return Optional.empty();
        }
        Optional<TargetEntity> target = world.getEntity(id)
                .filter(entity -> targetSelector.isValidTarget(entity, type,
                        world.getPosition().relative(face), face, targeting));
        if (target.isEmpty()) {
            // Drops a target that is missing or no longer valid, so updateTargets searches again
            // on the same tick.
            targetIds.remove(face);
        }
        return target;
    }

    public Map<Face, Integer> getTargetIds() {
        return Collections.unmodifiableMap(targetIds);
    }

    public TargetSelector getTargetSelector() {
        return targetSelector;
    }

    /** Warns players standing inside a turret's warning zone, once per cooldown. */
    void warnPlayers(long gameTime) {
        // Only warns when this base targets players, the global setting allows it and the base is
        // active.
        if (!targeting.isTargetPlayers() || !settings.globalCanTargetPlayers() || !isActive()) {
            return;
        }
        // Purges expired cooldowns first. An entry stays until the tick after its end time,
        // because the check is strictly less than.
        warnedPlayers.values().removeIf(until -> until < gameTime);
        for (var turret : getTurrets().entrySet()) {
            if (!hasEnergyForShot(turret.getValue())) {
                continue;
            }
            // The zone uses the turret's base range without range upgrades, plus the configured
            // warning distance.
            int radius = settings.turret(turret.getValue()).baseRange()
                    + settings.turretWarningDistance();
            Box box = Box.around(world.getPosition().relative(turret.getKey()), radius);
            for (TargetEntity entity : world.getLivingEntities(box)) {
                Optional<PlayerInfo> player = entity.getPlayer();
                // Skips non-players, creative or spectator players, the owner and trusted players,
                // and anyone still on cooldown.
                if (player.isEmpty() || entity.isCreativeOrSpectator()
                        || trustManager.isOwnerOrTrusted(player.get().identity())
                        || warnedPlayers.containsKey(player.get().uuid())) {
                    continue;
                }
                world.warnPlayer(entity);
                // The cooldown is recorded right away, so a player inside several turrets' zones
                // is warned once per pass.
                warnedPlayers.put(player.get().uuid(), gameTime + WARNING_COOLDOWN_TICKS);
            }
        }
    }

    // ------------------------------------------------------------------
    // Statistics
    // ------------------------------------------------------------------

    public int getKills() {
        return kills;
    }

    public int getPlayerKills() {
        return playerKills;
    }

    public void increaseKillCounter() {
        kills++;
        // Kill counts are resynced so viewers see them update.
        markSync();
    }

    public void increasePlayerKillCounter() {
        playerKills++;
        markSync();
    }

    public int getTier() {
        return tier;
    }

    public TrustManager getTrustManager() {
        return trustManager;
    }

    // ------------------------------------------------------------------
    // Persistence
    // ------------------------------------------------------------------

    /** Notified after the logic changed its state. */
    @FunctionalInterface
    public interface ChangeListener {
        /**
         * @param syncToClients whether connected viewers should be re-synchronised
         */
        void onChanged(boolean syncToClients);
    }

    /** Snapshot of the persisted logic state. */
    public record State(
            long energy,
            MachineMode mode,
            boolean redstone,
            boolean targetPlayers,
            boolean targetMobs,
            boolean targetPassive,
            int range,
            int maxRange,
            boolean multiTargeting,
            int kills,
            int playerKills) {

        /**
         * Energy 0, INVERTED mode, off redstone and zero ranges, matching the field defaults; the
         * targeting flags come from TargetingSettings.defaults.
         */
        public static State defaults() {
            TargetingSettings targeting = TargetingSettings.defaults();
            return new State(0, MachineMode.INVERTED, false,
                    targeting.isTargetPlayers(), targeting.isTargetMobs(),
                    targeting.isTargetPassive(), 0, 0, false, 0, 0);
        }
    }

    public State getState() {
        // Neighbours, targets, search counters and warning cooldowns are not part of the snapshot;
        // they are rebuilt at runtime.
        return new State(energy.getAmount(), mode, redstone,
                targeting.isTargetPlayers(), targeting.isTargetMobs(), targeting.isTargetPassive(),
                targeting.getRange(), targeting.getMaxRange(), multiTargeting,
                kills, playerKills);
    }

    public void loadState(State state) {
        // Sets the stored amount directly from the saved value; capacity is refreshed on later
        // ticks.
        energy.setAmountUnchecked(state.energy());
        mode = state.mode();
        redstone = state.redstone();
        // Replaces the targeting object, so references obtained earlier from getTargetingSettings
        // no longer affect this base. Loading does not notify the listener.
        targeting = new TargetingSettings(state.targetPlayers(), state.targetMobs(),
                state.targetPassive(), state.range(), state.maxRange());
        multiTargeting = state.multiTargeting();
        kills = state.kills();
        playerKills = state.playerKills();
    }
}
