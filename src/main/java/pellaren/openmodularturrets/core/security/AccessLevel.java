package pellaren.openmodularturrets.core.security;

/**
 * How much access a trusted player has to a turret, ordered from least to most
 * powerful so levels compare with {@link #isAtLeast}.
 */
public enum AccessLevel {
    /** Trusted, but no direct permissions on the block. */
    NONE("none"),
    /** May open the GUI. */
    OPEN_GUI("open_gui"),
    /** May change the turret's settings. */
    CHANGE_SETTINGS("change_settings"),
    /** May manage the trust list itself. */
    ADMIN("admin");

    private final String serializedName;

    AccessLevel(String serializedName) {
        this.serializedName = serializedName;
    }

    public String getSerializedName() {
        return serializedName;
    }

    /** Whether this level grants at least the permissions of {@code required}. */
    public boolean isAtLeast(AccessLevel required) {
        // Relies on declaration order running from weakest to strongest; inserting a new level in
        // the middle shifts every comparison.
        return ordinal() >= required.ordinal();
    }

    /** The level this one is shifted to by {@code delta} steps, or null if off either end. */
    public AccessLevel shift(int delta) {
        // Example: OPEN_GUI (ordinal 1) shifted by 2 gives ADMIN, shifted by -2 gives null rather
        // than wrapping or clamping.
        int target = ordinal() + delta;
        AccessLevel[] values = values();
        return target >= 0 && target < values.length ? values[target] : null;
    }

    /**
     * Unknown or null names return the fallback instead of throwing, so stale saved data degrades
     * to a default.
     */
    public static AccessLevel bySerializedName(String name, AccessLevel fallback) {
        for (AccessLevel level : values()) {
            if (level.serializedName.equals(name)) {
                return level;
            }
        }
        return fallback;
    }
}
