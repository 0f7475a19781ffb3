/* Stand-in for Minecraft 1.21.1 PlayerManager (intermediary class_3324). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/** The players on a server. {@link #addPlayer} is how a player joins: listed, cached by profile, spawned. */
public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    /** A player joins: it is listed, its profile goes into the server's user cache, and it enters its world. */
    public void addPlayer(class_3222 player) {
        if (players.contains(player)) {
            return;
        }
        players.add(player);
        class_3312 cache = server.method_3793();
        if (cache != null) {
            cache.method_14508(player.method_7334());
        }
        player.method_37908().method_8649(player);
    }

    /** The online player with this name (case ignored), or null. */
    public class_3222 method_14566(String name) {
        for (class_3222 player : players) {
            if (player.method_7334().getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }
}
