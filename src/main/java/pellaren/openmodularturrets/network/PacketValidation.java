package pellaren.openmodularturrets.network;

import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;

/** Server-side packet helpers: re-resolving the base (never trusting client data) and denial chat. */
public final class PacketValidation {

    /** Squared distance (8 blocks); a client referencing a base further away is treated as stale/hostile. */
    private static final double MAX_DISTANCE_SQR = 64.0;

    private PacketValidation() {}

    /**
     * Resolve {@code pos} to a base, but only if the player may still touch it — loaded, in
     * range, and the block entity there is a turret base. The single resolution rule every base
     * handler builds on.
     */
    public static Optional<TurretBaseBlockEntity> findBase(class_3222 player, class_2338 pos) {
        // Unloaded positions are rejected first so the block entity lookup below never touches an
        // unloaded chunk.
        if (!player.method_37908().method_8477(pos)) {
            return Optional.empty();
        }
        // The distance is measured to the block's centre and compared squared; at exactly 8 blocks
        // (64.0) the request is already rejected.
        if (player.method_5707(class_243.method_24953(pos)) >= MAX_DISTANCE_SQR) {
            return Optional.empty();
        }
        // The instanceof check also rejects a position whose block was replaced after the client's
        // screen was opened.
        return player.method_37908().method_8321(pos) instanceof TurretBaseBlockEntity base
                ? Optional.of(base) : Optional.empty();
    }

    public static void sendNoPermission(class_3222 player) {
        player.method_43496(class_2561.method_43471("message.openmodularturrets.no_permission"));
    }
}
