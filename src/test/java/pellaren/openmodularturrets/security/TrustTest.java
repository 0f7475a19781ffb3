/*
 * Drives the trusted-player panel's packets and the base's menu end to end in a Game world with
 * one base at a fixed position. The owner adds, raises and removes a trusted player, and after
 * each step the player's level is checked against what they can open or change. An operator's
 * access to another player's base hangs on a config flag. Helpers switch the loopback client to a
 * player, try opening the base by use, read a level from the TrustManager, send access changes and
 * list received messages as strings.
 */
package pellaren.openmodularturrets.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.Game;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.client.compat.ClientNetworkCompat;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.security.AccessLevel;
import pellaren.openmodularturrets.core.security.TrustManager;
import pellaren.openmodularturrets.menu.TurretBaseMenu;
import pellaren.openmodularturrets.network.BasePackets;
import pellaren.openmodularturrets.network.OMTPackets;
import pellaren.openmodularturrets.network.TrustPackets;

/** The trusted-player panel's packets, and what each access level lets a player do with the base. */
class TrustTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);
    private final Game game = new Game();

    @AfterEach
    void leave() {
        game.leave();
    }

    /** The client is now connected as this player. */
    private void connect(class_3222 player) {
        // The current session is left first, so the loopback opens fresh for this player; the new
        // position is within reach of the base.
        game.leave();
        Loopback.open(game.server, player, class_310.method_1551());
        player.method_5814(3.5, 64, -3.5);
    }

    /** Whether the player's use of the base opens its menu. */
    private boolean opensMenu(class_3222 player) {
        player.method_7346();
        game.use(player, class_1799.field_8037, POS, class_2350.field_11043);
        // Any other value of field_7512 after use, a different menu included, counts as not
        // opened.
        return player.field_7512 instanceof TurretBaseMenu;
    }

    private static Optional<AccessLevel> level(TrustManager trust, class_3222 player) {
        return trust.getTrustedPlayer(player.method_5667()).map(t -> t.getAccessLevel());
    }

    private static void changeAccess(class_3222 player, int delta) {
        ClientNetworkCompat.sendToServer(OMTPackets.CHANGE_ACCESS_LEVEL,
                new TrustPackets.ChangeAccess(POS, player.method_5667(), delta));
    }

    private static List<String> messages(class_3222 player) {
        // Strings such as message.openmodularturrets.player_not_found[Nobody] are what the
        // assertions compare.
        return player.getReceivedMessages().stream().map(class_2561::method_10851).toList();
    }

    @Test
    void ownerTrustsRaisesAndRemovesAPlayerWhoseLevelDecidesWhatTheyMayDo() {
        class_3222 owner = game.join("Owner");
        class_3222 friend = game.join("Friend");
        owner.method_5814(3.5, 64, -3.5);
        TurretBaseBlockEntity base = game.base(owner, POS);
        TrustManager trust = base.getTrustManager();

        // The padded lower-case name is expected to find Friend, who starts at NONE; the unknown
        // name only sends player_not_found to the sender.
        ClientNetworkCompat.sendToServer(OMTPackets.ADD_TRUSTED_PLAYER, new TrustPackets.Add(POS, " friend "));
        ClientNetworkCompat.sendToServer(OMTPackets.ADD_TRUSTED_PLAYER, new TrustPackets.Add(POS, "Nobody"));
        assertEquals(Optional.of(AccessLevel.NONE), level(trust, friend));
        assertEquals(List.of("message.openmodularturrets.player_not_found[Nobody]"), messages(owner));
        assertFalse(opensMenu(friend));

        changeAccess(friend, 1);
        assertEquals(Optional.of(AccessLevel.OPEN_GUI), level(trust, friend));
        assertTrue(opensMenu(friend));
        connect(friend);
        // At OPEN_GUI both the range change and the level change are refused, giving the two
        // messages counted below.
        ClientNetworkCompat.sendToServer(OMTPackets.SET_RANGE, new BasePackets.SetRange(POS, 0));
        changeAccess(friend, 1);
        assertEquals(Optional.of(AccessLevel.OPEN_GUI), level(trust, friend), "only an admin changes levels");
        assertEquals(2, messages(friend).size());

        connect(owner);
        // The step of 2 is refused and the step of 1 goes through, so OPEN_GUI rises only to
        // CHANGE_SETTINGS.
        changeAccess(friend, 2);
        changeAccess(friend, 1);
        assertEquals(Optional.of(AccessLevel.CHANGE_SETTINGS), level(trust, friend), "one step at a time");
        connect(friend);
        // At CHANGE_SETTINGS a settings packet now takes effect.
        ClientNetworkCompat.sendToServer(OMTPackets.SET_TARGETING,
                new BasePackets.SetTargeting(POS, BasePackets.TargetCategory.PLAYERS, true));
        assertTrue(base.getLogic().getTargetingSettings().isTargetPlayers());

        connect(owner);
        ClientNetworkCompat.sendToServer(OMTPackets.REMOVE_TRUSTED_PLAYER,
                new TrustPackets.Remove(POS, friend.method_5667()));
        // Removal empties the list and closes the menu to Friend again.
        assertTrue(trust.getTrustedPlayers().isEmpty());
        assertFalse(opensMenu(friend));
    }

    @Test
    void operatorsOpenOwnedBasesOnlyWhenTheConfigAllows() {
        class_3222 op = game.join("Op");
        class_3222 owner = game.join("Owner");
        // Permission level 4, the highest operator level, does not on its own open another
        // player's base.
        op.setPermissionLevel(4);
        op.method_5814(3.5, 64, -3.5);
        TurretBaseBlockEntity base = game.base(owner, POS);
        assertFalse(opensMenu(op));
        // The config is shared global state, so finally sets it back to false for later tests.
        OMTConfig.get().general.canOPAccessOwnedBlocks = true;
        try {
            assertTrue(opensMenu(op));
            // An operator may look, not change settings or trust.
            ClientNetworkCompat.sendToServer(OMTPackets.SET_RANGE, new BasePackets.SetRange(POS, 0));
            ClientNetworkCompat.sendToServer(OMTPackets.ADD_TRUSTED_PLAYER, new TrustPackets.Add(POS, "Op"));
            assertTrue(base.getTrustManager().getTrustedPlayers().isEmpty());
            // One refusal message for each of the two packets.
            assertEquals(2, messages(op).size());
        } finally {
            OMTConfig.get().general.canOPAccessOwnedBlocks = false;
        }
    }
}
