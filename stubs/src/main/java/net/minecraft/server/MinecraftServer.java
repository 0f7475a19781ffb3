/* Stand-in for Minecraft 1.21.1 MinecraftServer (net.minecraft.server.MinecraftServer). */
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_1937;
import net.minecraft.class_269;
import net.minecraft.class_3218;
import net.minecraft.class_3312;
import net.minecraft.class_3324;
import net.minecraft.class_5455;

/**
 * A server with one world (the overworld), its players, a profile cache of the players that joined, and one
 * scoreboard. {@code new MinecraftServer()} makes a dedicated server; give a host profile to make it the
 * integrated server of that player. {@link #tick()} ticks the world.
 */
public class MinecraftServer {
    private final class_5455 registries = class_1937.createDynamicRegistries();
    private final class_269 scoreboard = new class_269();
    private final class_3312 userCache = new class_3312();
    private final class_3324 playerManager = new class_3324(this);
    private final class_3218 overworld;
    private GameProfile host;

    public MinecraftServer() {
        this.overworld = new class_3218(this);
    }

    /** The integrated server of the given player (null: a dedicated server). */
    public MinecraftServer(GameProfile host) {
        this();
        this.host = host;
    }

    public class_5455 method_30611() {
        return registries;
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_3312 method_3793() {
        return userCache;
    }

    public class_269 method_3845() {
        return scoreboard;
    }

    /** Whether the profile is the player hosting this (integrated) server. */
    public boolean method_19466(GameProfile profile) {
        return host != null && host.getName().equals(profile.getName());
    }

    /** One server tick: the world ticks, then what changed in it is sent to the client. */
    public void tick() {
        overworld.tick();
        overworld.sendChanges(false);
    }
}
