package pellaren.openmodularturrets.core.item;

/** The upgrade inserted in a turret base's upgrade slots. */
public enum UpgradeType {
    /**
     * Declaration order defines ordinal(), so reordering constants changes any ordinal-based
     * indexing; the serialized names are independent of that order.
     */
    ACCURACY("accuracy"),
    EFFICIENCY("efficiency"),
    FIRE_RATE("fire_rate"),
    RANGE("range"),
    SCATTERSHOT("scatter_shot");

    /** Maximum count of one upgrade per slot. */
    public static final int MAX_PER_SLOT = 4;

    /**
     * Stable save key; renaming a constant is safe, changing this string orphans stored data.
     */
    private final String serializedName;

    UpgradeType(String serializedName) {
        this.serializedName = serializedName;
    }

    public String getSerializedName() {
        return serializedName;
    }
}
