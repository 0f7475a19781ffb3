/*
 * Adapts the mod config to the LogicSettings interface through one shared INSTANCE with a private
 * constructor. Flags, add-on generation, per-type turret stats and per-tier base stats are read
 * from OMTConfig.get() on every call, so a replaced snapshot takes effect on the next lookup. The
 * three entity-id lists differ: they are converted from identifiers to strings and held in fields.
 * refreshLists rebuilds them only when OMTConfig.get() returns a different snapshot object from
 * the one cached.
 */
package pellaren.openmodularturrets.config;

import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_2960;

import pellaren.openmodularturrets.core.settings.BaseTierStats;
import pellaren.openmodularturrets.core.settings.LogicSettings;
import pellaren.openmodularturrets.core.settings.TurretStats;
import pellaren.openmodularturrets.core.turret.TurretType;

/**
 * The live {@link LogicSettings}: every value reads through {@link OMTConfig#get()}, so the current
 * config snapshot is always used.
 */
public final class ConfigLogicSettings implements LogicSettings {
    public static final ConfigLogicSettings INSTANCE = new ConfigLogicSettings();

    /** The string sets are rebuilt only when the config snapshot changes, not on every lookup. */
    private ConfigData cachedFor;
    private Set<String> blocked = Set.of();
    private Set<String> forcedHostile = Set.of();
    private Set<String> forcedNeutral = Set.of();

    private ConfigLogicSettings() {
    }

    /**
     * The check is by identity (==), so only a new snapshot object triggers a rebuild, not changes
     * made inside the same object; cachedFor starts null, so the first call with a loaded snapshot
     * rebuilds.
     */
    private synchronized void refreshLists() {
        ConfigData current = OMTConfig.get();
        if (current == cachedFor) {
            return;
        }
        blocked = toStrings(current.general.blockedEntities());
        forcedHostile = toStrings(current.general.forcedHostileEntities());
        forcedNeutral = toStrings(current.general.forcedNeutralEntities());
        // Assigned after all three sets are built, so if a conversion throws the snapshot is not
        // marked cached and the next call retries.
        cachedFor = current;
    }

    private static Set<String> toStrings(Set<class_2960> ids) {
        // Each identifier becomes its toString form; duplicate strings collapse, and the result is
        // unmodifiable so callers cannot change the cached set.
        return ids.stream().map(class_2960::toString).collect(Collectors.toUnmodifiableSet());
    }

    @Override
    public boolean globalCanTargetNeutrals() {
        return OMTConfig.get().turrets.globalCanTargetNeutrals;
    }

    @Override
    public boolean globalCanTargetMobs() {
        return OMTConfig.get().turrets.globalCanTargetMobs;
    }

    @Override
    public Set<String> blockedEntities() {
        // Refreshing first means the returned set always matches the snapshot OMTConfig.get()
        // returns at this moment.
        refreshLists();
        return blocked;
    }

    @Override
    public Set<String> forcedHostileEntities() {
        refreshLists();
        return forcedHostile;
    }

    @Override
    public Set<String> forcedNeutralEntities() {
        refreshLists();
        return forcedNeutral;
    }

    @Override
    public TurretStats turret(TurretType type) {
        // A new TurretStats is built on each call, copying the type's current settings in the
        // constructor's argument order, so reordering one side without the other silently swaps
        // values.
        TurretSetting setting = OMTConfig.get().turrets.get(type);
        return new TurretStats(
                setting.enabled,
                setting.baseRange,
                setting.baseFireRate,
                setting.baseDamage,
                setting.powerUsage,
                setting.baseAccuracyDeviation,
                setting.maxSimultaneous,
                setting.damageAmp,
                setting.fireRateUpgrade,
                setting.rangeUpgrade,
                setting.accuracyUpgrade,
                setting.efficiencyUpgrade,
                setting.recyclerNegateChance,
                setting.recyclerAddChance);
    }

    @Override
    public BaseTierStats baseTier(int tier) {
        // The tier number is passed straight to the config's tier lookup; this class adds no range
        // check of its own.
        BaseSetting setting = OMTConfig.get().bases.tier(tier);
        return new BaseTierStats(setting.baseMaxCharge, setting.baseMaxIo, setting.baseMaxTurrets);
    }

    @Override
    public int solarPanelGeneration() {
        return OMTConfig.get().miscellaneous.solarPanelAddonGen;
    }

    @Override
    public int redstoneReactorGeneration() {
        return OMTConfig.get().miscellaneous.redstoneReactorAddonGen;
    }

    @Override
    public boolean turretsNeedAmmo() {
        return OMTConfig.get().turrets.doTurretsNeedAmmo;
    }

    @Override
    public boolean turretsConcealWithoutAddon() {
        return OMTConfig.get().turrets.canTurretsConcealWithoutAddon;
    }

    @Override
    public boolean globalCanTargetPlayers() {
        return OMTConfig.get().turrets.globalCanTargetPlayers;
    }

    @Override
    public int turretWarningDistance() {
        return OMTConfig.get().turrets.turretWarningDistance;
    }

    @Override
    public int targetSearchTicks() {
        // Returned unchanged from the config, with no clamping or validation applied here.
        return OMTConfig.get().turrets.turretTargetSearchTicks;
    }
}
