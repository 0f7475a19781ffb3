package pellaren.openmodularturrets.core.security;

import java.util.UUID;

/**
 * Who a player is, without any live state: the UUID every lookup keys on, and the last known
 * name for display.
 */
public record PlayerIdentity(UUID uuid, String name) {

    /** Whether this identity belongs to {@code uuid}; the name is not compared. */
    public boolean is(UUID uuid) {
        // A null argument gives false.
        return this.uuid.equals(uuid);
    }

    /** The same player under a new name. */
    public PlayerIdentity withName(String name) {
        // Records compare every field, so the renamed identity no longer equals the old one; use
        // is to match players.
        return new PlayerIdentity(uuid, name);
    }
}
