/* Stand-in for Fabric API's FakePlayer: a server player for machines, one per (server world, profile), never in the world. */
package net.fabricmc.fabric.api.entity;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class FakePlayer extends class_3222 {
    /**
     * Strong references here; Fabric's cache holds fake players weakly.
     */
    private static final Map<Key, FakePlayer> FAKE_PLAYERS = new HashMap<>();

    private record Key(class_3218 world, GameProfile profile) {
    }

    /** The fake player of this profile in this world; the same instance on every call. */
    public static FakePlayer get(class_3218 world, GameProfile profile) {
        synchronized (FAKE_PLAYERS) {
            return FAKE_PLAYERS.computeIfAbsent(new Key(world, profile), key -> new FakePlayer(key.world(), key.profile()));
        }
    }

    protected FakePlayer(class_3218 world, GameProfile profile) {
        super(world, profile);
    }
}
