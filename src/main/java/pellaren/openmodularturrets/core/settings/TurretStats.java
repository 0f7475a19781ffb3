package pellaren.openmodularturrets.core.settings;

/**
 * The configured values of one turret type. Ranges are in blocks, the fire rate in ticks
 * between shots, power in energy per shot; the upgrade values are the change per installed
 * upgrade and the recycler values are chances in [0, 1].
 */
public record TurretStats(
        boolean enabled,
        int baseRange,
        double baseFireRate,
        double baseDamage,
        int powerUsage,
        double baseAccuracyDeviation,
        int maxSimultaneous,
        double damageAmp,
        double fireRateUpgrade,
        int rangeUpgrade,
        double accuracyUpgrade,
        double efficiencyUpgrade,
        double recyclerNegateChance,
        double recyclerAddChance) {
}
