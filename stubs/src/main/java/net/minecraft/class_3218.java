/* Stand-in for Minecraft 1.21.1 ServerWorld (intermediary class_3218). */
package net.minecraft;

import java.util.List;

import net.minecraft.server.MinecraftServer;

/** The server side world of a server; its players are the server players spawned in it. */
public class class_3218 extends class_1937 {
    /** Players farther than this from spawned particles are not sent them. */
    private static final double PARTICLE_RANGE = 32.0;

    private final MinecraftServer server;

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
