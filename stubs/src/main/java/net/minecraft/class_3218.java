/* Stand-in for Minecraft 1.21.1 ServerWorld (intermediary class_3218). */
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.server.MinecraftServer;

/** The server side world of a server; its players are the server players spawned in it. */
public class class_3218 extends class_1937 {
    /** Players farther than this from spawned particles are not sent them. */
    private static final double PARTICLE_RANGE = 32.0;

    private final MinecraftServer server;
    /** Positions whose block or block entity changed this tick, sent to the client when the server tick ends. */
    private final Set<class_2338> changed = new LinkedHashSet<>();

    public class_3218(MinecraftServer server) {
        super(false, server.method_30611(), server.method_3845(), 0L);
        this.server = server;
    }

    @Override
    public MinecraftServer method_8503() {
        return server;
    }

    @Override
    public List<class_3222> method_18456() {
        return method_8390(class_3222.class, new class_238(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7),
                player -> true);
    }

    /** Queues the position: its block and block entity reach the client when the server tick ends. */
    @Override
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
        changed.add(key(pos));
    }

    /**
     * Sends the block state and block entity update data of each queued position (with all, every block of the
     * world, as a joining client is sent) to the connected client's world, as the game's packets bring them; then
     * the client world mirrors this world's entities, and the client's player is put where the server's player
     * stands, facing the same way.
     */
    public void sendChanges(boolean all) {
        if (all) {
            changed.addAll(blockPositions());
        }
        List<class_2338> sending = new ArrayList<>(changed);
        changed.clear();
        class_638 clientWorld = clientWorld();
        if (clientWorld == null) {
            return;
        }
        for (class_2338 pos : sending) {
            clientWorld.method_8501(pos, method_8320(pos));
            class_2586 blockEntity = method_8321(pos);
            class_2586 clientEntity = clientWorld.method_8321(pos);
            if (blockEntity != null && clientEntity != null && blockEntity.method_38235() instanceof class_2622 packet) {
                clientEntity.method_58690(packet.method_11290(), method_30349());
            }
        }
        clientWorld.mirrorEntities(getEntities());
        class_3222 player = Loopback.player();
        class_746 clientPlayer = Loopback.client().field_1724;
        clientPlayer.method_33574(player.method_19538());
        clientPlayer.method_36456(player.method_36454());
        clientPlayer.method_36457(player.method_36455());
    }

    /** The handled block event reaches the client world's copy, as the game's block-event packet does. */
    @Override
    protected void blockEventDone(class_2338 pos, class_2248 block, int type, int data) {
        class_638 clientWorld = clientWorld();
        if (clientWorld != null) {
            clientWorld.method_8427(pos, block, type, data);
        }
    }

    /** The connected client's world when this is the connected player's world; else null. */
    private class_638 clientWorld() {
        class_310 client = Loopback.client();
        return client == null || Loopback.player().method_51469() != this ? null : client.field_1687;
    }

    /** Records the particles and returns how many players are near enough to be sent them. */
    public <T extends class_2394> int method_14199(T effect, double x, double y, double z, int count,
            double deltaX, double deltaY, double deltaZ, double speed) {
        recordParticles(new Particle(effect, x, y, z, count, deltaX, deltaY, deltaZ, speed));
        int sent = 0;
        for (class_3222 player : method_18456()) {
            if (player.method_19538().method_1025(new class_243(x, y, z)) < PARTICLE_RANGE * PARTICLE_RANGE) {
                sent++;
            }
        }
        return sent;
    }
}
