package pellaren.openmodularturrets.config;

/**
 * The configured limits of one base tier: energy capacity, energy insert rate per tick and the
 * number of turrets it carries.
 */
public class BaseSetting {
    public int baseMaxCharge;
    public int baseMaxIo;
    public int baseMaxTurrets;

    public BaseSetting(int baseMaxCharge, int baseMaxIo, int baseMaxTurrets) {
        this.baseMaxCharge = baseMaxCharge;
        this.baseMaxIo = baseMaxIo;
        this.baseMaxTurrets = baseMaxTurrets;
    }

    /**
     * path ends in a dot, e.g. "bases.tierOne.", so the keys read bases.tierOne.baseMaxCharge.
     */
    void validate(ConfigValidator validator, String path) {
        baseMaxCharge = validator.min(path + "baseMaxCharge", baseMaxCharge, 1);
        // Capacity is at least 1, while an IO of 0 is allowed.
        baseMaxIo = validator.min(path + "baseMaxIo", baseMaxIo, 0);
        // A base has six faces, so it never carries more than six turrets.
        baseMaxTurrets = validator.range(path + "baseMaxTurrets", baseMaxTurrets, 0, 6);
    }
}
