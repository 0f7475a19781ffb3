package pellaren.openmodularturrets.core.base;

/**
 * The base tiers, 1 to 5, and the addon and upgrade slots each tier opens.
 */
public final class BaseTier {
    /** Indexed by tier - 1; tier 1 has no addon or upgrade slots. */
    private static final int[] ADDON_SLOTS = {0, 2, 2, 2, 2};
    /**
     * Only tier 5 opens a second upgrade slot.
     */
    private static final int[] UPGRADE_SLOTS = {0, 1, 1, 1, 2};

    private BaseTier() {
    }

    /** Throws when {@code tier} is not between 1 and 5. */
    public static void validate(int tier) {
        // ADDON_SLOTS.length is the tier count, 5; UPGRADE_SLOTS needs the same length, or
        // upgradeSlots indexes out of bounds.
        if (tier < 1 || tier > ADDON_SLOTS.length) {
            throw new IllegalArgumentException("Invalid base tier " + tier);
        }
    }

    public static int addonSlots(int tier) {
        validate(tier);
        return ADDON_SLOTS[tier - 1];
    }

    public static int upgradeSlots(int tier) {
        validate(tier);
        return UPGRADE_SLOTS[tier - 1];
    }
}
