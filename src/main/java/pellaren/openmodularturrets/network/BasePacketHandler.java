package pellaren.openmodularturrets.network;

import java.util.Optional;

import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.compat.MenuCompat;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.security.AccessLevel;
import pellaren.openmodularturrets.core.world.Face;
import pellaren.openmodularturrets.menu.TurretBaseMenu;
import pellaren.openmodularturrets.security.PlayerAdapter;

/**
 * Server-side handlers for the configure screen's base traffic. Each re-resolves the
 * BlockEntity, checks the action's required {@link AccessLevel}, and bails on a stale or missing
 * block (sending a denial chat line when access is refused).
 */
public final class BasePacketHandler {

    private BasePacketHandler() {}

    /**
     * Resolve the base and check {@code required}, sending the denial message when access is
     * refused. Returns the base when the action may proceed.
     */
    private static Optional<TurretBaseBlockEntity> authorize(class_3222 player, class_2338 pos,
                                                             AccessLevel required) {
        // Any failure to resolve the base (unloaded, too far, not a base) is silent: no denial
        // line is sent for a stale position.
        Optional<TurretBaseBlockEntity> base = PacketValidation.findBase(player, pos);
        if (base.isEmpty()) {
            return Optional.empty();
        }
        // Permission is checked against the freshly resolved base, never against anything the
        // client claims about its own access.
        if (!base.get().getTrustManager().hasAccess(PlayerAdapter.info(player), required)) {
            PacketValidation.sendNoPermission(player);
            return Optional.empty();
        }
        return base;
    }

    public static void handleAction(BasePackets.SimpleAction packet, class_3222 player) {
        // The switch is exhaustive over Action with no default, so adding an enum constant fails
        // compilation here until a required level is chosen.
        AccessLevel required = switch (packet.action()) {
            // Destructive or mode-changing actions need ADMIN; only the multi-targeting toggle and
            // menu opening accept lower levels.
            case TOGGLE_MODE, DROP_BASE, DROP_TURRETS -> AccessLevel.ADMIN;
            case TOGGLE_MULTI_TARGETING -> AccessLevel.CHANGE_SETTINGS;
            case OPEN_MENU -> AccessLevel.OPEN_GUI;
        };
        authorize(player, packet.pos(), required).ifPresent(base -> {
            TurretBaseLogic logic = base.getLogic();
            // This second switch must stay in step with the access switch above; both are keyed on
            // the same action.
            switch (packet.action()) {
                case TOGGLE_MODE -> logic.cycleMode();
                // Breaking the base block with drops set to true leaves its item in the world.
                case DROP_BASE -> player.method_37908().method_22352(packet.pos(), true);
                case DROP_TURRETS -> dropTurrets(player.method_51469(), packet.pos(), logic);
                // Toggles from the server's current state rather than taking a value from the
                // client, so repeated packets just flip it back and forth.
                case TOGGLE_MULTI_TARGETING -> logic.setMultiTargeting(!logic.isMultiTargeting());
                case OPEN_MENU -> openMenu(player, base);
            }
        });
    }

    public static void handleSetRange(BasePackets.SetRange packet, class_3222 player) {
        // The range value is passed through unvalidated here; any bounds are left to setRange.
        authorize(player, packet.pos(), AccessLevel.CHANGE_SETTINGS)
                .ifPresent(base -> base.getLogic().setRange(packet.range()));
    }

    public static void handleSetTargeting(BasePackets.SetTargeting packet, class_3222 player) {
        authorize(player, packet.pos(), AccessLevel.CHANGE_SETTINGS).ifPresent(base -> {
            TurretBaseLogic logic = base.getLogic();
            switch (packet.category()) {
                case MOBS -> logic.setTargetMobs(packet.enabled());
                case NEUTRALS -> logic.setTargetPassive(packet.enabled());
                case PLAYERS -> logic.setTargetPlayers(packet.enabled());
            }
        });
    }

    /** Break every installed turret block next to the base, dropping its item into the world. */
    private static void dropTurrets(class_3218 level, class_2338 pos, TurretBaseLogic logic) {
        // Each key of the turret map is a face; the turret block sits one step from the base in
        // that face's direction, e.g. a face stepping (0, 1, 0) breaks the block directly above.
        for (Face face : logic.getTurrets().keySet()) {
            level.method_22352(pos.method_10069(face.getStepX(), face.getStepY(), face.getStepZ()), true);
        }
    }

    /** Open this base's configure menu for a player who may view it. */
    public static void openMenu(class_3222 player, TurretBaseBlockEntity base) {
        // Repeats the view check because this method is public and may be reached without going
        // through authorize; here a refusal returns with no chat message.
        if (!base.getTrustManager().canOpenGui(PlayerAdapter.info(player))) {
            return;
        }
        // The menu title is the base block's name and the base's position is passed along with the
        // server-side menu factory.
        MenuCompat.open(player, base.method_11010().method_26204().method_9518(), base.method_11016(),
                (containerId, inventory, menuPlayer) -> TurretBaseMenu.server(containerId, inventory, base));
    }
}
