package pellaren.openmodularturrets.core.settings;

/**
 * The configured limits of one base tier: energy capacity, energy insert rate per tick and the
 * number of turrets it carries.
 */
public record BaseTierStats(long maxCharge, long maxIo, int maxTurrets) {
}
