package pellaren.openmodularturrets.core.security;

/** Outcome of a trust-list mutation. */
public enum TrustResult {
    SUCCESS,
    /** The actor lacks admin access. */
    NO_PERMISSION,
    /**
     * Returned when the target UUID has no trust entry.
     */
    NOT_FOUND,
    /**
     * Returned by addTrustedPlayer when the UUID already has an entry; nothing is changed.
     */
    ALREADY_TRUSTED,
    /** Adding is rejected, the target owns the turret. */
    IS_OWNER,
    /** Changing the level would leave the permitted access range. */
    OUT_OF_RANGE;

    public boolean isSuccess() {
        return this == SUCCESS;
    }
}
