/*
 * Tests where turret items may be mounted on a tier one base: only on free faces, only turrets the
 * base accepts, at most two, and none whose type the config disables, which also drops that turret
 * from the creative tab. mount uses a turret item on one face of the base, ticks once and reports
 * whether that neighbour is no longer air. The config change in the second test is undone in
 * finally, since the config object outlives the test.
 */
package pellaren.openmodularturrets.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.Game;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.config.TurretSetting;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModCreativeTabs;
import pellaren.openmodularturrets.registry.ModItems;

class TurretPlacementRulesTest {
    private final Game game = new Game();
    private final class_3222 player = game.join("Builder");
    private final class_2338 pos = new class_2338(0, 64, 0);

    @AfterEach
    void leave() {
        game.leave();
    }

    /** Tries to put a turret of the type on the base's face; true when one stands there afterwards. */
    private boolean mount(TurretType type, class_2350 face) {
        game.use(player, new class_1799(ModItems.TURRETS.get(type)), pos, face);
        game.tick(1);
        // Any non-air block counts as a turret, so a refused use must leave that neighbour as air.
        return !game.world.method_8320(pos.method_10093(face)).method_26215();
    }

    @Test
    void turretsGoOnlyOnFreeFacesOfABaseOfTheirTierAndFallWithIt() {
        game.base(player, pos);
        player.method_5660(true);
        // The machine gun is refused on a tier one base, while the crossbow and disposable turrets
        // below go on.
        assertFalse(mount(TurretType.MACHINE_GUN_TURRET, class_2350.field_11036));
        assertTrue(mount(TurretType.CROSSBOW_TURRET, class_2350.field_11036));
        assertTrue(mount(TurretType.DISPOSABLE_TURRET, class_2350.field_11043));
        // A tier one base holds two turrets.
        assertFalse(mount(TurretType.CROSSBOW_TURRET, class_2350.field_11034));

        // Breaking the base clears both faces that held turrets.
        game.world.method_22352(pos, true);
        assertTrue(game.world.method_8320(pos.method_10093(class_2350.field_11036)).method_26215());
        assertTrue(game.world.method_8320(pos.method_10093(class_2350.field_11043)).method_26215());
        List<class_1792> drops = game.world.getEntities().stream().filter(class_1542.class::isInstance)
                .map(e -> ((class_1542) e).method_6983().method_7909()).toList();
        // Only the disposable turret's item is looked for among the drops.
        assertTrue(drops.contains(ModItems.TURRETS.get(TurretType.DISPOSABLE_TURRET)), drops::toString);
    }

    @Test
    void aTurretTypeTheConfigDisablesCannotBePlacedAndLeavesTheCreativeTab() {
        // The setting belongs to the config shared by the whole JVM, so changing it affects every
        // later test unless restored.
        TurretSetting potato = OMTConfig.get().turrets.get(TurretType.POTATO_CANNON_TURRET);
        class_1792 potatoItem = ModItems.TURRETS.get(TurretType.POTATO_CANNON_TURRET);
        List<class_1792> listed = ModCreativeTabs.MAIN.method_47313().stream().map(class_1799::method_7909).toList();
        // Before the change, the tab lists exactly ModItems.ALL, in the same order.
        assertEquals(ModItems.ALL, listed);
        game.base(player, pos);
        player.method_5660(true);
        potato.enabled = false;
        try {
            assertFalse(mount(TurretType.POTATO_CANNON_TURRET, class_2350.field_11036));
            listed = ModCreativeTabs.MAIN.method_47313().stream().map(class_1799::method_7909).toList();
            assertFalse(listed.contains(potatoItem));
            // Exactly one entry fewer: only the disabled potato turret has left.
            assertEquals(ModItems.ALL.size() - 1, listed.size());
        } finally {
            // Restored even if an assertion fails, so other tests see the turret enabled.
            potato.enabled = true;
        }
        // Re-enabled, the same mount succeeds, so placement reads the current setting.
        assertTrue(mount(TurretType.POTATO_CANNON_TURRET, class_2350.field_11036));
    }
}
