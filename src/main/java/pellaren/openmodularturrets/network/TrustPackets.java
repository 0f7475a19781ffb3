package pellaren.openmodularturrets.network;

import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_2540;

/**
 * C2S packets for the trusted-player panel, one nested record per message. CONTRACT: each record's
 * {@code write}/{@code read} pair IS the wire format; field order below is the encoding order.
 */
public final class TrustPackets {

    /** Max vanilla username length; {@code writeUtf} caps the wire string to the same bound. */
    public static final int MAX_NAME_LENGTH = 16;

    private TrustPackets() {}

    /** CONTRACT: payload order 1) base BlockPos 2) player name. */
    public record Add(class_2338 pos, String name) {

        public static void write(class_2540 buf, Add packet) {
            buf.method_10807(packet.pos);
            // Names longer than 16 characters fail to encode, and the reader enforces the same
            // limit on incoming strings.
            buf.method_10788(packet.name, MAX_NAME_LENGTH);
        }

        public static Add read(class_2540 buf) {
            return new Add(buf.method_10811(), buf.method_10800(MAX_NAME_LENGTH));
        }
    }

    /** CONTRACT: payload order 1) base BlockPos 2) player uuid. */
    public record Remove(class_2338 pos, UUID player) {

        public static void write(class_2540 buf, Remove packet) {
            buf.method_10807(packet.pos);
            buf.method_10797(packet.player);
        }

        public static Remove read(class_2540 buf) {
            return new Remove(buf.method_10811(), buf.method_10790());
        }
    }

    /** CONTRACT: payload order 1) base BlockPos 2) player uuid 3) delta byte (+1 up / -1 down). */
    public record ChangeAccess(class_2338 pos, UUID player, int delta) {

        public static void write(class_2540 buf, ChangeAccess packet) {
            buf.method_10807(packet.pos);
            buf.method_10797(packet.player);
            // Written as a single byte, so only values from -128 to 127 survive the trip; the
            // handler accepts only +1 and -1 anyway.
            buf.method_52997(packet.delta);
        }

        public static ChangeAccess read(class_2540 buf) {
            // readByte is signed, so a written -1 reads back as -1.
            return new ChangeAccess(buf.method_10811(), buf.method_10790(), buf.readByte());
        }
    }
}
