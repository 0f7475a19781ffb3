package pellaren.openmodularturrets.core.security;

import java.util.UUID;

/**
 * A snapshot of a player at the moment a security check runs.
 *
 * <p>{@code operator} carries the player's operator status.
 */
public record PlayerInfo(UUID uuid, String name, boolean operator) {
    /**
     * Drops the operator flag, so checks keyed on identity alone never see operator status.
     */
    public PlayerIdentity identity() {
        return new PlayerIdentity(uuid, name);
    }
}
