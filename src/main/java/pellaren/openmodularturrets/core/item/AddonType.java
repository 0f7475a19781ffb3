package pellaren.openmodularturrets.core.item;

/** The addon inserted in a turret base's addon slots. */
public enum AddonType {
    /**
     * Only the stacking addons (damage amp, fake drops) take more than one per slot; the others
     * only check whether one is present.
     */
    CONCEALER("concealer", 1),
    DAMAGE_AMP("damage_amp", 4),
    RECYCLER("recycler", 1),
    REDSTONE_REACTOR("redstone_reactor", 1),
    SOLAR_PANEL("solar_panel", 1),
    FAKE_DROPS("fake_drops", 4);

    /**
     * Stable save key; renaming a constant is safe, changing this string orphans stored data.
     */
    private final String serializedName;
    /**
     * A slot holds up to four damage amps or fake drops, but only one of each other addon.
     */
    private final int maxPerSlot;

    AddonType(String serializedName, int maxPerSlot) {
        this.serializedName = serializedName;
        this.maxPerSlot = maxPerSlot;
    }

    public String getSerializedName() {
        return serializedName;
    }

    /** Maximum count of this addon per slot. */
    public int getMaxPerSlot() {
        return maxPerSlot;
    }
}
