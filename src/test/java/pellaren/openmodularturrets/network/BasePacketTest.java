/*
 * Sends the configure screen's base packets from the client over Fabric's loopback and checks how
 * the base logic on the server reacts to a guest: refused with a no_permission message as a
 * stranger, partly allowed once trusted, and ignored without a word from too far away. Two helpers
 * build a SimpleAction or SetTargeting packet for the fixed base position.
 */
package pellaren.openmodularturrets.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.Game;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.client.compat.ClientNetworkCompat;
import pellaren.openmodularturrets.core.base.MachineMode;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.network.BasePackets.Action;
import pellaren.openmodularturrets.network.BasePackets.TargetCategory;
import pellaren.openmodularturrets.security.PlayerAdapter;

/** The configure screen's base packets, sent from the client through the loopback. */
class BasePacketTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);
    private final Game game = new Game();

    @AfterEach
    void leave() {
        game.leave();
    }

    private static void action(Action action) {
        ClientNetworkCompat.sendToServer(OMTPackets.BASE_ACTION, new BasePackets.SimpleAction(POS, action));
    }

    private static void targeting(TargetCategory category, boolean enabled) {
        ClientNetworkCompat.sendToServer(OMTPackets.SET_TARGETING, new BasePackets.SetTargeting(POS, category, enabled));
    }

    @Test
    void aPlayerWithoutTheAccessLevelIsRefused() {
        class_3222 owner = game.join("Owner");
        class_3222 guest = game.join("Guest");
        TurretBaseBlockEntity base = game.base(owner, POS);
        // Leaving and reopening the loopback with the guest makes the later packets arrive as the
        // guest.
        game.leave();
        Loopback.open(game.server, guest, class_310.method_1551());
        // A few blocks from the base, inside the reach the last case exceeds.
        guest.method_5814(3.5, 64, -3.5);
        TurretBaseLogic logic = base.getLogic();

        // A stranger changes nothing and is told so; a trusted player with CHANGE_SETTINGS may
        // toggle multi-targeting and set targets but not switch the mode or drop the base.
        action(Action.TOGGLE_MULTI_TARGETING);
        assertFalse(logic.isMultiTargeting());
        assertEquals("[message.openmodularturrets.no_permission]", guest.getReceivedMessages().toString());
        base.getTrustManager().addTrustedPlayer(PlayerAdapter.info(owner),
                PlayerAdapter.identity(guest));
        // Raised by two straight through the TrustManager, not by packet.
        base.getTrustManager().changeAccessLevel(PlayerAdapter.info(owner),
                guest.method_5667(), 2);
        action(Action.TOGGLE_MULTI_TARGETING);
        targeting(TargetCategory.PLAYERS, true);
        assertTrue(logic.isMultiTargeting() && logic.getTargetingSettings().isTargetPlayers());
        // Baseline, so the two refusals below must add exactly two messages.
        int messages = guest.getReceivedMessages().size();
        action(Action.TOGGLE_MODE);
        action(Action.DROP_BASE);
        // The mode keeps INVERTED and the block at POS is still not field_10124's, so both actions
        // were refused.
        assertEquals(MachineMode.INVERTED, logic.getMode());
        assertFalse(game.world.method_8320(POS).method_27852(class_2246.field_10124));
        assertEquals(messages + 2, guest.getReceivedMessages().size());

        // From 8 blocks away the packet is ignored, without a message.
        guest.method_5814(0.5, 64.5, 8.5);
        action(Action.TOGGLE_MULTI_TARGETING);
        // Still true from before: the toggle changed nothing at that distance.
        assertTrue(logic.isMultiTargeting());
        assertEquals(messages + 2, guest.getReceivedMessages().size());
    }
}
