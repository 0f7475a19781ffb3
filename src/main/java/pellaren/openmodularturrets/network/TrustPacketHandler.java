package pellaren.openmodularturrets.network;

import java.util.Optional;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.core.security.PlayerIdentity;
import pellaren.openmodularturrets.core.security.PlayerInfo;
import pellaren.openmodularturrets.core.security.TrustManager;
import pellaren.openmodularturrets.core.security.TrustResult;
import pellaren.openmodularturrets.security.PlayerAdapter;
import pellaren.openmodularturrets.security.PlayerLookup;

/**
 * Server-side handlers for the trusted-player panel's C2S packets. Each mutation re-resolves the
 * base from the declared position and routes through {@link TrustManager}, so a client who
 * forges a packet can do no more than the permission rules allow — denied actions get the
 * "no permission" chat line instead.
 */
public final class TrustPacketHandler {

    private TrustPacketHandler() {}

    public static void handleAdd(TrustPackets.Add packet, class_3222 player) {
        Optional<TurretBaseBlockEntity> base = PacketValidation.findBase(player, packet.pos());
        if (base.isEmpty()) {
            return;
        }
        PlayerInfo actor = PlayerAdapter.info(player);
        TrustManager trust = base.get().getTrustManager();
        // Only admins may add players; everyone else stops here with the no-permission line.
        if (!trust.isAdmin(actor)) {
            // Checked before the lookup so non-admins cannot probe whether a name resolves.
            PacketValidation.sendNoPermission(player);
            return;
        }
        // Surrounding whitespace is stripped, and a blank name is treated as not found without
        // doing a lookup.
        String name = packet.name().trim();
        Optional<PlayerIdentity> target = name.isEmpty() ? Optional.empty()
                : PlayerLookup.findByName(player.method_5682(), name);
        if (target.isEmpty()) {
            player.method_43496(class_2561.method_43469("message.openmodularturrets.player_not_found", name));
            return;
        }
        // The trust manager re-checks permission itself, so NO_PERMISSION can still come back
        // here.
        TrustResult result = trust.addTrustedPlayer(actor, target.get());
        switch (result) {
            case ALREADY_TRUSTED -> player.method_43496(
                    class_2561.method_43469("message.openmodularturrets.already_trusted", target.get().name()));
            case IS_OWNER -> player.method_43496(
                    class_2561.method_43471("message.openmodularturrets.owner_not_trustable"));
            case NO_PERMISSION -> PacketValidation.sendNoPermission(player);
            // Any other result, including success, sends no chat feedback.
            default -> { }
        }
    }

    public static void handleRemove(TrustPackets.Remove packet, class_3222 player) {
        // Authority is decided entirely by removeTrustedPlayer; only a NO_PERMISSION result
        // produces feedback.
        PacketValidation.findBase(player, packet.pos()).ifPresent(base -> {
            TrustResult result = base.getTrustManager()
                    .removeTrustedPlayer(PlayerAdapter.info(player), packet.player());
            if (result == TrustResult.NO_PERMISSION) {
                PacketValidation.sendNoPermission(player);
            }
        });
    }

    public static void handleChangeAccess(TrustPackets.ChangeAccess packet, class_3222 player) {
        // Rejected silently before the base lookup, so an oversized delta never reaches the trust
        // manager.
        if (packet.delta() != 1 && packet.delta() != -1) {
            return; // only single-step changes are accepted
        }
        PacketValidation.findBase(player, packet.pos()).ifPresent(base -> {
            TrustResult result = base.getTrustManager()
                    .changeAccessLevel(PlayerAdapter.info(player), packet.player(), packet.delta());
            if (result == TrustResult.NO_PERMISSION) {
                PacketValidation.sendNoPermission(player);
            }
        });
    }
}
