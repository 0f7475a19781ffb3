/* Stand-in for Minecraft 1.21.1 MinecraftServer (net.minecraft.server.MinecraftServer). */
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_269;
import net.minecraft.class_3218;
import net.minecraft.class_3312;
import net.minecraft.class_3324;
import net.minecraft.class_5455;

/**
 * A server with one world (the overworld), its players, a profile cache of the players that joined, and one
 * scoreboard. It saves its world into its save (a compound kept in memory) when asked and when it stops; a
 * server started on that save loads the world back. {@code new MinecraftServer()} makes a dedicated server on
 * a new save; give a host profile to make it the integrated server of that player. {@link #tick()} ticks the
 * world.
 */
public class MinecraftServer {
    private final class_5455 registries = class_1937.createDynamicRegistries();
    private final class_269 scoreboard = new class_269();
    private final class_3312 userCache = new class_3312();
    private final class_3324 playerManager = new class_3324(this);
    private final class_3218 overworld;
    private final class_2487 save;
    private GameProfile host;

    /** A server on a new save. */
    public MinecraftServer() {
        this(new class_2487());
    }

    /** A server started on a save that another server wrote: its world is loaded from it. */
    public MinecraftServer(class_2487 save) {
        this.save = save;
        this.overworld = new class_3218(this);
        overworld.loadBlocks(save);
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

    /** Saves the world into this server's save, which a new server can be started on. */
    public void save() {
        overworld.saveBlocks(save);
    }

    /** Stops the server, saving its world. */
    public void stop() {
        save();
    }

    /** One server tick: the world ticks, then what changed in it is sent to the client. */
    public void tick() {
        overworld.tick();
        overworld.sendChanges(false);
    }
}
