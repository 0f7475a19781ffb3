/*
 * Turns a player name into a PlayerIdentity on the given server. It first tries method_14566 on
 * method_3760() and then falls back to the profile cache from method_3793(). An empty result means
 * neither source produced a profile that has an ID.
 */
package pellaren.openmodularturrets.security;

import com.mojang.authlib.GameProfile;

import java.util.Optional;

import net.minecraft.class_3222;
import net.minecraft.class_3312;
import net.minecraft.server.MinecraftServer;

import pellaren.openmodularturrets.core.security.PlayerIdentity;

public final class PlayerLookup {
    private PlayerLookup() {
    }

    public static Optional<PlayerIdentity> findByName(MinecraftServer server, String name) {
        class_3222 online = server.method_3760().method_14566(name);
        // A match from method_14566 is used as-is and the cache is never consulted.
        if (online != null) {
            return Optional.of(PlayerAdapter.identity(online));
        }

        class_3312 cache = server.method_3793();
        // With no cache there is nothing to fall back on, so the lookup ends empty.
        if (cache == null) {
            return Optional.empty();
        }

        // Cached profiles without an ID are dropped because a PlayerIdentity needs a UUID.
        return cache.method_14515(name)
                .filter(profile -> profile.getId() != null)
                .map(PlayerLookup::identity);
    }

    private static PlayerIdentity identity(GameProfile profile) {
        return new PlayerIdentity(profile.getId(), profile.getName());
    }
}
