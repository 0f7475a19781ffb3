/*
 * Answers SecurityEnvironment queries for the turret security code. Team lookups go through
 * whatever level the supplier returns at the moment of the call. The two permission flags are read
 * from OMTConfig on every call, so config changes apply without rebuilding this object.
 */
package pellaren.openmodularturrets.security;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.class_1937;
import net.minecraft.class_268;

import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.security.SecurityEnvironment;

public class LevelSecurityEnvironment implements SecurityEnvironment {
    private final Supplier<class_1937> level;

    public LevelSecurityEnvironment(Supplier<class_1937> level) {
        this.level = level;
    }

    @Override
    public Optional<String> getTeam(UUID playerUuid, String playerName) {
        class_1937 current = level.get();
        // A null level means no team can be resolved, so the player is reported as having no team
        // rather than causing a failure.
        if (current == null) {
            return Optional.empty();
        }
        // The team is looked up by player name alone, and a null result becomes an empty Optional.
        class_268 team = current.method_8428().method_1164(playerName);
        return team == null ? Optional.empty() : Optional.of(team.method_1197());
    }

    @Override
    public boolean operatorsCanAccessOwnedBlocks() {
        return OMTConfig.get().general.canOPAccessOwnedBlocks;
    }

    @Override
    public boolean turretsDamageTrustedPlayers() {
        return OMTConfig.get().turrets.turretDamageTrustedPlayers;
    }
}
