package pellaren.openmodularturrets.core.item;

/** The fuel a redstone reactor addon burns from the ammo slots. */
public enum ReactorFuel {
    REDSTONE(1),
    /** A block is nine redstone, so it yields nine times the output. */
    REDSTONE_BLOCK(9);

    /**
     * With the default redstoneReactorAddonGen of 50, one redstone gives 50 and a block 450.
     */
    private final int multiplier;

    ReactorFuel(int multiplier) {
        this.multiplier = multiplier;
    }

    /** How many times the configured reactor generation one item of this fuel yields. */
    public int getMultiplier() {
        return multiplier;
    }
}
