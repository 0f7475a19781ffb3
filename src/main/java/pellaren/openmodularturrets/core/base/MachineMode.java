package pellaren.openmodularturrets.core.base;

/**
 * How a base reacts to redstone. The default, {@code INVERTED}, runs while unpowered, so a
 * redstone signal switches it off.
 */
public enum MachineMode {
    /** Active while not powered. */
    INVERTED("inverted"),
    /** Active while powered. */
    NON_INVERTED("non_inverted");

    /**
     * Stable save key; renaming a constant is safe, changing this string orphans stored data.
     */
    private final String serializedName;

    MachineMode(String serializedName) {
        this.serializedName = serializedName;
    }

    public String getSerializedName() {
        return serializedName;
    }

    /** The lang key of the mode's name, {@code gui.openmodularturrets.mode.<name>}. */
    public String getTranslationKey() {
        // Built from serializedName, so changing that string also changes the lang key.
        return "gui.openmodularturrets.mode." + serializedName;
    }

    /**
     * INVERTED with power gives false; NON_INVERTED with power gives true.
     */
    public boolean isActive(boolean redstonePowered) {
        return switch (this) {
            case INVERTED -> !redstonePowered;
            case NON_INVERTED -> redstonePowered;
        };
    }

    /** The next mode in declaration order, wrapping from the last to the first. */
    public MachineMode next() {
        MachineMode[] values = values();
        // With two modes this toggles: INVERTED goes to NON_INVERTED and back. A new constant
        // joins the cycle at its declared place.
        return values[(ordinal() + 1) % values.length];
    }

    /**
     * Unknown or null names return the fallback instead of throwing, so stale saved data degrades
     * to a default.
     */
    public static MachineMode bySerializedName(String name, MachineMode fallback) {
        for (MachineMode mode : values()) {
            // Compared from the constant's side, so a null name falls through to the fallback
            // instead of throwing.
            if (mode.serializedName.equals(name)) {
                return mode;
            }
        }
        return fallback;
    }
}
