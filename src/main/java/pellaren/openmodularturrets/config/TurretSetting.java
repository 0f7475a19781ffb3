package pellaren.openmodularturrets.config;

/**
 * The configured values of one turret type, named as in TurretStats. Ranges are in blocks, the
 * fire rate in ticks between shots, power in energy per shot; the upgrade values are the change
 * per installed upgrade and the recycler values are chances in [0, 1].
 */
public class TurretSetting {
    public boolean enabled = true;
    /**
     * These four have no shared default; each type sets them through the constructor.
     */
    public int baseRange;
    public double baseFireRate;
    public int baseDamage;
    public int powerUsage;
    /**
     * The rest start the same for every type and can be changed per type in the file.
     */
    public double baseAccuracyDeviation = 10.0;
    public int maxSimultaneous = 6;
    public double damageAmp = 0.1;
    public double fireRateUpgrade = 0.25;
    public int rangeUpgrade = 2;
    public double accuracyUpgrade = 0.2;
    public double efficiencyUpgrade = 0.1;
    public double recyclerNegateChance = 0.1;
    public double recyclerAddChance = 0.05;

    /**
     * The four values that differ between turret types; the rest start the same for all.
     */
    public TurretSetting(int baseRange, double baseFireRate, int baseDamage, int powerUsage) {
        this.baseRange = baseRange;
        this.baseFireRate = baseFireRate;
        this.baseDamage = baseDamage;
        this.powerUsage = powerUsage;
    }

    void validate(ConfigValidator validator, String path) {
        baseRange = validator.range(path + "baseRange", baseRange, 1, 64);
        // Ticks between shots, so 1 is the fastest (20 shots a second) and 1200 is one shot a
        // minute.
        baseFireRate = validator.range(path + "baseFireRate", baseFireRate, 1.0, 1200.0);
        baseDamage = validator.min(path + "baseDamage", baseDamage, 0);
        powerUsage = validator.min(path + "powerUsage", powerUsage, 0);
        baseAccuracyDeviation = validator.range(path + "baseAccuracyDeviation", baseAccuracyDeviation, 0.0, 100.0);
        // Between one and six targets at once.
        maxSimultaneous = validator.range(path + "maxSimultaneous", maxSimultaneous, 1, 6);
        damageAmp = validator.range(path + "damageAmp", damageAmp, 0.0, 1.0);
        fireRateUpgrade = validator.range(path + "fireRateUpgrade", fireRateUpgrade, 0.0, 10.0);
        rangeUpgrade = validator.range(path + "rangeUpgrade", rangeUpgrade, 0, 16);
        accuracyUpgrade = validator.range(path + "accuracyUpgrade", accuracyUpgrade, 0.0, 10.0);
        // At most eight efficiency upgrades fit (two slots of four), so 0.125 each brings the cost
        // down to zero and never below.
        efficiencyUpgrade = validator.range(path + "efficiencyUpgrade", efficiencyUpgrade, 0.0, 0.125);
        recyclerNegateChance = validator.range(path + "recyclerNegateChance", recyclerNegateChance, 0.0, 1.0);
        recyclerAddChance = validator.range(path + "recyclerAddChance", recyclerAddChance, 0.0, 1.0);
    }
}
