package pellaren.openmodularturrets.block.defense;

/**
 * The five tiers of the passive defence blocks, weakest first. Recipes read them by index 0 to 4,
 * each tier crafted from the one before.
 */
public enum DefenseTier {
    /**
     * Both hardness and blast resistance rise with each tier. Tier FIVE resists 1200, which is 120
     * times tier ONE's 10.
     */
    ONE("one", 3.0F, 10.0F),
    TWO("two", 5.0F, 30.0F),
    THREE("three", 10.0F, 100.0F),
    FOUR("four", 20.0F, 300.0F),
    FIVE("five", 50.0F, 1200.0F);

    /**
     * Used in block ids, for example "wall_tier_" plus "one".
     */
    private final String name;
    private final float hardness;
    private final float resistance;

    DefenseTier(String name, float hardness, float resistance) {
        this.name = name;
        this.hardness = hardness;
        this.resistance = resistance;
    }

    public String getName() {
        return name;
    }

    public float getHardness() {
        return hardness;
    }

    public float getResistance() {
        return resistance;
    }
}
