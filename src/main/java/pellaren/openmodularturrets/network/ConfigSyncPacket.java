/*
 * Carries the config as one JSON string; write and read share MAX_LENGTH, 256 * 1024 = 262144, as
 * the string bound on both ends.
 */
package pellaren.openmodularturrets.network;

import net.minecraft.class_2540;

/**
 * Server -> client: the config, serialized as a JSON string.
 */
public record ConfigSyncPacket(String json) {

    private static final int MAX_LENGTH = 256 * 1024;

    public static void write(class_2540 buf, ConfigSyncPacket packet) {
        buf.method_10788(packet.json, MAX_LENGTH);
    }

    public static ConfigSyncPacket read(class_2540 buf) {
        return new ConfigSyncPacket(buf.method_10800(MAX_LENGTH));
    }
}
