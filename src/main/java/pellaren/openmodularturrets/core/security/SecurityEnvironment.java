package pellaren.openmodularturrets.core.security;

import java.util.Optional;
import java.util.UUID;

/**
 * Environment queries the trust logic needs from the wider game, implemented
 * by each loader.
 */
public interface SecurityEnvironment {

    /** The team name for the player, empty when teamless. */
    Optional<String> getTeam(UUID playerId, String playerName);

    /** Whether operators may access every owned turret. */
    boolean operatorsCanAccessOwnedBlocks();

    /** Whether turrets may damage trusted players. */
    boolean turretsDamageTrustedPlayers();
}
