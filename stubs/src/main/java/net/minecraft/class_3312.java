/* Stand-in for Minecraft 1.21.1 UserCache (intermediary class_3312). */
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

/** Profiles of players seen before, by name (case ignored) and by id; a newer profile replaces an older one. */
public class class_3312 {
    private final Map<String, GameProfile> byName = new LinkedHashMap<>();
    private final Map<UUID, GameProfile> byId = new LinkedHashMap<>();

    public void method_14508(GameProfile profile) {
        GameProfile old = byId.put(profile.getId(), profile);
        if (old != null) {
            byName.remove(old.getName().toLowerCase(Locale.ROOT));
        }
        // Kept in memory only; the real cache also saves to its file.
        byName.put(profile.getName().toLowerCase(Locale.ROOT), profile);
    }

    public Optional<GameProfile> method_14515(String name) {
        return Optional.ofNullable(byName.get(name.toLowerCase(Locale.ROOT)));
    }

    public Optional<GameProfile> method_14512(UUID uuid) {
        return Optional.ofNullable(byId.get(uuid));
    }
}
