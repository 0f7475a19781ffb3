package pellaren.openmodularturrets.network;

import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import pellaren.openmodularturrets.compat.network.NetworkCompat;

/**
 * Server -> client: a straight-line beam between two points (a tracer or a lightning bolt),
 * shown for {@code duration} ticks in the given colour.
 */
public record RayPacket(class_243 from, class_243 to, int argb, int duration, boolean lightning) {

    /**
     * Max distance from the ray's origin at which players are sent the ray.
     */
    private static final double RANGE = 120.0;

    public static void write(class_2540 buf, RayPacket packet) {
        writeVec(buf, packet.from);
        writeVec(buf, packet.to);
        // Colour is written as a plain 4-byte int because ARGB values with alpha set are negative
        // and would bloat a varint.
        buf.method_53002(packet.argb);
        buf.method_10804(packet.duration);
        buf.method_52964(packet.lightning);
    }

    public static RayPacket read(class_2540 buf) {
        // Arguments are evaluated left to right, so the two readVec calls yield from then to,
        // matching the write order.
        return new RayPacket(readVec(buf), readVec(buf), buf.readInt(), buf.method_10816(), buf.readBoolean());
    }

    private static void writeVec(class_2540 buf, class_243 vec) {
        // Components are written x, y, z as full doubles; readVec must read them in the same
        // order.
        buf.method_52940(vec.field_1352);
        buf.method_52940(vec.field_1351);
        buf.method_52940(vec.field_1350);
    }

    private static class_243 readVec(class_2540 buf) {
        return new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    /** Sends to every player near the ray's origin. */
    public static void send(class_3218 level, RayPacket packet) {
        for (class_3222 player : level.method_18456()) {
            // Compares squared distances to avoid a square root: 120 * 120 = 14400. Only the
            // origin is tested, so a player near the far end of a long ray may not receive it.
            if (player.method_19538().method_1025(packet.from) < RANGE * RANGE) {
                NetworkCompat.sendToPlayer(player, OMTPackets.RAY, packet);
            }
        }
    }
}
