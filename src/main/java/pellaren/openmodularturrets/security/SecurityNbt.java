/*
 * Copies a TrustManager's owner and trusted-player list into a class_2487 tag and rebuilds them
 * from one. save and load must agree on the key names. Each identity is a compound holding UUID
 * and Name, and each trusted entry adds an AccessLevel string. Loading gathers everything first
 * and then hands it to the manager in one call.
 */
package pellaren.openmodularturrets.security;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2487;
import net.minecraft.class_2499;

import pellaren.openmodularturrets.core.security.AccessLevel;
import pellaren.openmodularturrets.core.security.PlayerIdentity;
import pellaren.openmodularturrets.core.security.TrustManager;
import pellaren.openmodularturrets.core.security.TrustedPlayer;

public final class SecurityNbt {
    private static final String OWNER = "Owner";
    private static final String TRUSTED_PLAYERS = "TrustedPlayers";

    private SecurityNbt() {
    }

    public static void save(TrustManager manager, class_2487 tag) {
        // With no owner, no Owner key is written, and load then restores a null owner.
        if (manager.getOwner() != null) {
            tag.method_10566(OWNER, saveIdentity(manager.getOwner()));
        }

        class_2499 list = new class_2499();
        for (TrustedPlayer entry : manager.getTrustedPlayers()) {
            class_2487 entryTag = saveIdentity(entry.getIdentity());
            entryTag.method_10582("AccessLevel", entry.getAccessLevel().getSerializedName());
            list.add(entryTag);
        }
        // The list is written even when there are no trusted players.
        tag.method_10566(TRUSTED_PLAYERS, list);
    }

    public static void load(TrustManager manager, class_2487 tag) {
        // 10 is the compound tag type id
        PlayerIdentity owner = tag.method_10573(OWNER, 10) ? loadIdentity(tag.method_10562(OWNER)) : null;
        List<TrustedPlayer> entries = new ArrayList<>();

        // Entries are read as compounds (type 10) in their saved order.
        class_2499 list = tag.method_10554(TRUSTED_PLAYERS, 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entryTag = list.method_10602(i);
            PlayerIdentity identity = loadIdentity(entryTag);
            // An entry without a UUID key is skipped instead of aborting the whole load.
            if (identity != null) {
                // NONE is given as the fallback for a name that bySerializedName does not match.
                AccessLevel level = AccessLevel.bySerializedName(
                        entryTag.method_10558("AccessLevel"),
                        AccessLevel.NONE);
                entries.add(new TrustedPlayer(identity, level));
            }
        }

        // The owner and entries reach the manager together, only after the whole tag has been
        // parsed.
        manager.load(owner, entries);
    }

    private static class_2487 saveIdentity(PlayerIdentity identity) {
        class_2487 tag = new class_2487();
        tag.method_25927("UUID", identity.uuid());
        tag.method_10582("Name", identity.name());
        return tag;
    }

    private static PlayerIdentity loadIdentity(class_2487 tag) {
        // Only the UUID key decides whether an identity loads, and Name is read without any check.
        if (!tag.method_25928("UUID")) {
            return null;
        }

        return new PlayerIdentity(tag.method_25926("UUID"), tag.method_10558("Name"));
    }
}
