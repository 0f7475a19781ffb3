/*
 * Defines the wire format of the configure screen's three client-to-server base messages, each a
 * record whose static write and read methods mirror each other field by field. OMTPackets
 * registers these pairs, and BasePacketHandler acts on the decoded records after re-checking the
 * base.
 */
package pellaren.openmodularturrets.network;

import net.minecraft.class_2338;
import net.minecraft.class_2540;

public final class BasePackets {

    private BasePackets() {}

    /** Simple button actions carrying only the base's position. */
    public enum Action {
        TOGGLE_MODE,
        TOGGLE_MULTI_TARGETING,
        DROP_BASE,
        DROP_TURRETS,
        OPEN_MENU
    }

    /** CONTRACT: payload order 1) base BlockPos 2) Action. */
    public record SimpleAction(class_2338 pos, Action action) {

        public static void write(class_2540 buf, SimpleAction packet) {
            buf.method_10807(packet.pos);
            buf.method_10817(packet.action);
        }

        public static SimpleAction read(class_2540 buf) {
            // Java evaluates constructor arguments left to right, so the position is read before
            // the action, matching the write order.
            return new SimpleAction(buf.method_10811(), buf.method_10818(Action.class));
        }
    }

    /** CONTRACT: payload order 1) base BlockPos 2) range (varint). */
    public record SetRange(class_2338 pos, int range) {

        public static void write(class_2540 buf, SetRange packet) {
            buf.method_10807(packet.pos);
            buf.method_10804(packet.range);
        }

        public static SetRange read(class_2540 buf) {
            return new SetRange(buf.method_10811(), buf.method_10816());
        }
    }

    public enum TargetCategory {
        MOBS,
        NEUTRALS,
        PLAYERS
    }

    /** CONTRACT: payload order 1) base BlockPos 2) TargetCategory 3) enabled flag. */
    public record SetTargeting(class_2338 pos, TargetCategory category, boolean enabled) {

        public static void write(class_2540 buf, SetTargeting packet) {
            buf.method_10807(packet.pos);
            buf.method_10817(packet.category);
            buf.method_52964(packet.enabled);
        }

        public static SetTargeting read(class_2540 buf) {
            return new SetTargeting(buf.method_10811(), buf.method_10818(TargetCategory.class),
                    buf.readBoolean());
        }
    }
}
