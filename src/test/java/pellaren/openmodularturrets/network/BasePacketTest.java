package pellaren.openmodularturrets.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.Game;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.client.compat.ClientNetworkCompat;
import pellaren.openmodularturrets.core.base.MachineMode;
import pellaren.openmodularturrets.core.base.TargetingSettings;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.network.BasePackets.Action;
import pellaren.openmodularturrets.network.BasePackets.TargetCategory;
import pellaren.openmodularturrets.registry.ModItems;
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

    private static void range(int range) {
        ClientNetworkCompat.sendToServer(OMTPackets.SET_RANGE, new BasePackets.SetRange(POS, range));
    }

    private static void targeting(TargetCategory category, boolean enabled) {
        ClientNetworkCompat.sendToServer(OMTPackets.SET_TARGETING, new BasePackets.SetTargeting(POS, category, enabled));
    }

    private List<class_1792> drops() {
        game.tick(1);
        return game.world.getEntities().stream().filter(class_1542.class::isInstance)
                .map(e -> ((class_1542) e).method_6983().method_7909()).toList();
    }

    @Test
    void ownerChangesModeRangeTargetingAndDropsTurretsThenBase() {
        class_3222 owner = game.join("Owner");
        owner.method_5814(3.5, 64, -3.5);
        TurretBaseBlockEntity base = game.base(owner, POS);
        owner.method_5660(true);
        game.use(owner, new class_1799(ModItems.TURRETS.get(TurretType.CROSSBOW_TURRET)), POS, class_2350.field_11036);
        TurretBaseLogic logic = base.getLogic();
        TargetingSettings targeting = logic.getTargetingSettings();
        assertEquals(12, targeting.getRange());

        action(Action.TOGGLE_MODE);
        assertEquals(MachineMode.NON_INVERTED, logic.getMode());
        range(11);
        assertEquals(11, targeting.getRange());
        range(12);
        range(13);
        assertEquals(12, targeting.getRange(), "held at the turrets' maximum");
        action(Action.TOGGLE_MULTI_TARGETING);
        assertTrue(logic.isMultiTargeting());
        targeting(TargetCategory.PLAYERS, true);
        targeting(TargetCategory.NEUTRALS, true);
        targeting(TargetCategory.MOBS, false);
        assertTrue(targeting.isTargetPlayers() && targeting.isTargetPassive() && !targeting.isTargetMobs());

        action(Action.DROP_TURRETS);
        assertTrue(game.world.method_8320(POS.method_10093(class_2350.field_11036)).method_27852(class_2246.field_10124));
        assertTrue(game.world.method_8320(POS).method_26204() != class_2246.field_10124);
        assertTrue(drops().contains(ModItems.TURRETS.get(TurretType.CROSSBOW_TURRET)));
        action(Action.DROP_BASE);
        assertTrue(game.world.method_8320(POS).method_27852(class_2246.field_10124));
        assertTrue(drops().contains(ModItems.TURRET_BASE_TIER_ONE));
    }

    @Test
    void aPlayerWithoutTheAccessLevelIsRefused() {
        class_3222 owner = game.join("Owner");
        class_3222 guest = game.join("Guest");
        TurretBaseBlockEntity base = game.base(owner, POS);
        game.leave();
        Loopback.open(game.server, guest, class_310.method_1551());
        guest.method_5814(3.5, 64, -3.5);
        TurretBaseLogic logic = base.getLogic();

        // A stranger changes nothing and is told so; a trusted player with CHANGE_SETTINGS may
        // toggle multi-targeting and set targets but not switch the mode or drop the base.
        action(Action.TOGGLE_MULTI_TARGETING);
        assertFalse(logic.isMultiTargeting());
        assertEquals("[message.openmodularturrets.no_permission]", guest.getReceivedMessages().toString());
        base.getTrustManager().addTrustedPlayer(PlayerAdapter.info(owner),
                PlayerAdapter.identity(guest));
        base.getTrustManager().changeAccessLevel(PlayerAdapter.info(owner),
                guest.method_5667(), 2);
        action(Action.TOGGLE_MULTI_TARGETING);
        targeting(TargetCategory.PLAYERS, true);
        assertTrue(logic.isMultiTargeting() && logic.getTargetingSettings().isTargetPlayers());
        int messages = guest.getReceivedMessages().size();
        action(Action.TOGGLE_MODE);
        action(Action.DROP_BASE);
        assertEquals(MachineMode.INVERTED, logic.getMode());
        assertFalse(game.world.method_8320(POS).method_27852(class_2246.field_10124));
        assertEquals(messages + 2, guest.getReceivedMessages().size());

        // From 8 blocks away the packet is ignored, without a message.
        guest.method_5814(0.5, 64.5, 8.5);
        action(Action.TOGGLE_MULTI_TARGETING);
        assertTrue(logic.isMultiTargeting());
        assertEquals(messages + 2, guest.getReceivedMessages().size());
    }
}
