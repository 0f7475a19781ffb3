/*
 * Checks the base and generator screens against their block entities. It places a base with a
 * crossbow turret on top and checks that the client's copy of the base is synced. Then it opens
 * the base menu and drives each button: mode, range, target mode, and dropping the turrets and the
 * base. A second test opens the generator screen. The fixture's press helper finds buttons by
 * label key; here it is always the first match.
 */
package pellaren.openmodularturrets.client.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.core.base.MachineMode;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModItems;

class TurretBaseScreenTest extends ScreenFixture {
    @Test
    void baseScreenOpensForItsMenuAndItsButtonsChangeTheBase() {
        class_3222 player = joinWithClient("Alex");
        TurretBaseBlockEntity base = game.base(player, pos);
        player.method_5660(true);
        // The turret goes on the base's top face; the drop_turrets check later looks for it at the
        // block above pos.
        game.use(player, new class_1799(ModItems.TURRETS.get(TurretType.CROSSBOW_TURRET)), pos, class_2350.field_11036);
        player.method_5660(false);
        game.tick(1);
        // The client world's block entity at pos is the synced copy. Its range equals both the
        // server's maximum and its current range, so a new base starts at full range.
        TurretBaseBlockEntity copy = (TurretBaseBlockEntity) client.field_1687.method_8321(pos);
        assertEquals(base.getLogic().getTargetingSettings().getMaxRange(), copy.getLogic().getTargetingSettings().getRange());
        assertEquals(base.getLogic().getTargetingSettings().getRange(), copy.getLogic().getTargetingSettings().getRange());

        game.use(player, class_1799.field_8037, pos, class_2350.field_11043);
        TurretBaseScreen screen = assertInstanceOf(TurretBaseScreen.class, client.field_1755);
        assertEquals(pos, screen.method_17577().getPos());
        client.method_1523(false);

        press("gui.openmodularturrets.mode");
        // One press moves from the starting mode to the next one, which shows a new base starts in
        // INVERTED.
        assertEquals(MachineMode.INVERTED.next(), base.getLogic().getMode());

        int range = base.getLogic().getTargetingSettings().getRange();
        // A press changes the range by one step. The tick before "+" lets the lowered value reach
        // the client before the next press.
        press("-");
        assertEquals(range - 1, base.getLogic().getTargetingSettings().getRange());
        game.tick(1);
        press("+");
        assertEquals(range, base.getLogic().getTargetingSettings().getRange());

        press("gui.openmodularturrets.target: gui.openmodularturrets.single");
        assertTrue(base.getLogic().isMultiTargeting());
        game.tick(1);
        // After the tick and client update the label reads "multi", and pressing it switches the
        // base back.
        client.method_1574();
        press("gui.openmodularturrets.target: gui.openmodularturrets.multi");

        press("gui.openmodularturrets.drop_turrets");
        assertTrue(game.world.method_8320(pos.method_10093(class_2350.field_11036)).method_26215());
        // Dropping the base closes the screen and clears the block. The turret and the tier-one
        // base both end up as item entities in the world.
        press("gui.openmodularturrets.drop_base");
        assertNull(client.field_1755);
        assertTrue(game.world.method_8320(pos).method_26215());
        assertTrue(game.world.getEntities().stream().filter(class_1542.class::isInstance)
                .map(e -> ((class_1542) e).method_6983().method_7909()).toList()
                .containsAll(List.of(ModItems.TURRETS.get(TurretType.CROSSBOW_TURRET), ModItems.TURRET_BASE_TIER_ONE)));
    }

    @Test
    void generatorScreenOpensOnItsMenu() {
        class_3222 player = joinWithClient("Alex");
        game.place(player, ModItems.GENERATOR, pos);
        game.use(player, class_1799.field_8037, pos, class_2350.field_11043);
        GeneratorScreen screen = assertInstanceOf(GeneratorScreen.class, client.field_1755);
        assertEquals(pos, screen.method_17577().getPos());
        client.method_1523(true);
    }

    /**
     * Shorthand for pressing the first button with the given label.
     */
    private void press(String label) {
        press(label, 0);
    }
}
