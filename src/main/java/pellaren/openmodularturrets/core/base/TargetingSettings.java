package pellaren.openmodularturrets.core.base;

/**
 * Which kinds of entities a base's turrets target, and how far. The range always stays
 * between 0 and the maximum range its turrets allow.
 */
public final class TargetingSettings {
    private boolean targetPlayers;
    private boolean targetMobs;
    private boolean targetPassive;
    private int range;
    private int maxRange;

    public TargetingSettings(boolean targetPlayers, boolean targetMobs, boolean targetPassive,
                             int range, int maxRange) {
        this.targetPlayers = targetPlayers;
        this.targetMobs = targetMobs;
        this.targetPassive = targetPassive;
        // Set before the range, because setRange clamps against maxRange.
        this.maxRange = Math.max(0, maxRange);
        setRange(range);
    }

    /** Mobs only, with no range until turrets are attached. */
    public static TargetingSettings defaults() {
        return new TargetingSettings(false, true, false, 0, 0);
    }

    public boolean isTargetPlayers() {
        return targetPlayers;
    }

    public void setTargetPlayers(boolean targetPlayers) {
        this.targetPlayers = targetPlayers;
    }

    public boolean isTargetMobs() {
        return targetMobs;
    }

    public void setTargetMobs(boolean targetMobs) {
        this.targetMobs = targetMobs;
    }

    public boolean isTargetPassive() {
        return targetPassive;
    }

    public void setTargetPassive(boolean targetPassive) {
        this.targetPassive = targetPassive;
    }

    public int getRange() {
        return range;
    }

    /** Clamped to 0..maxRange. */
    public void setRange(int range) {
        // With maxRange never negative, the result lies in 0..maxRange: range 12 under a maximum
        // of 8 gives 8, and -3 gives 0.
        this.range = Math.max(0, Math.min(range, maxRange));
    }

    public int getMaxRange() {
        return maxRange;
    }

    /** A negative maximum counts as 0; a range above the new maximum is cut down to it. */
    public void setMaxRange(int maxRange) {
        this.maxRange = Math.max(0, maxRange);
        // Re-clamps the current range: lowering the maximum from 10 to 6 turns a range of 8 into
        // 6, and raising it again does not bring back 8.
        setRange(range);
    }
}
