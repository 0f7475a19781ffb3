/*
 * Holds one trust-list entry. Its level and name change only through the package-private setters,
 * which TrustManager calls before running its change callback. Identity and level stay non-null
 * because the constructor and level setter reject null.
 */
package pellaren.openmodularturrets.core.security;

import java.util.Objects;
import java.util.UUID;

/** One entry in a turret base's trust list: a player and the access they may use on it. */
public final class TrustedPlayer {
    private PlayerIdentity identity;
    private AccessLevel accessLevel;

    public TrustedPlayer(PlayerIdentity identity, AccessLevel accessLevel) {
        this.identity = Objects.requireNonNull(identity, "identity");
        this.accessLevel = Objects.requireNonNull(accessLevel, "accessLevel");
    }

    public PlayerIdentity getIdentity() {
        return identity;
    }

    public UUID getUuid() {
        return identity.uuid();
    }

    public String getName() {
        return identity.name();
    }

    public AccessLevel getAccessLevel() {
        return accessLevel;
    }

    void setAccessLevel(AccessLevel accessLevel) {
        this.accessLevel = Objects.requireNonNull(accessLevel, "accessLevel");
    }

    void setName(String name) {
        this.identity = identity.withName(name);
    }

    /**
     * The setters reassign fields on this object only, so edits to the copy never reach the
     * original. TrustManager.load stores copies, so later changes there leave the caller's entries
     * untouched.
     */
    public TrustedPlayer copy() {
        return new TrustedPlayer(identity, accessLevel);
    }
}
