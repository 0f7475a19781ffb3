/*
 * Walks one tier one base through its life in a single test: placement and owner, a crossbow
 * turret mounted on its top face, its menu, then breaking it with ammo inside. The drop check uses
 * containsAll, so other dropped items do not fail it.
 */
package pellaren.openmodularturrets.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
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
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.menu.TurretBaseMenu;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.registry.ModItems;

class TurretBasePlacementTest {
    private final Game game = new Game();

    @AfterEach
    void leave() {
        game.leave();
    }

    @Test
    void placedBaseKeepsItsOwnerTakesATurretOpensItsMenuAndDropsAllWhenBroken() {
        // The player joins inside the test, not as a field.
        class_3222 player = game.join("Alex");
        class_2338 pos = new class_2338(0, 64, 0);
        TurretBaseBlockEntity base = game.base(player, pos);

        // Past its first tick the base still stands, owned by its placer.
        assertEquals(ModBlocks.TURRET_BASE_TIER_ONE, game.world.method_8320(pos).method_26204());
        // The owner is matched by the placer's UUID.
        assertTrue(base.getTrustManager().getOwner().is(player.method_5667()));

        // A sneaking player puts a turret on the free top face.
        player.method_5660(true);
        game.use(player, new class_1799(ModItems.TURRETS.get(TurretType.CROSSBOW_TURRET)), pos, class_2350.field_11036);
        assertInstanceOf(TurretBlock.class, game.world.method_8320(pos.method_10093(class_2350.field_11036)).method_26204());

        // Using the base opens its menu: 36 player slots and the tier's 9 ammo slots, no addon or upgrade slot.
        player.method_5660(false);
        game.use(player, class_1799.field_8037, pos, class_2350.field_11043);
        TurretBaseMenu menu = assertInstanceOf(TurretBaseMenu.class, player.field_7512);
        // 36 player slots plus 9 ammo slots give 45.
        assertEquals(45, menu.field_7761.size());

        // Slot 0 is an ammo slot; five bullets give the break an item of the base's own to drop.
        base.getInventory().method_5447(0, new class_1799(ModItems.AMMO_BULLET, 5));
        game.world.method_22352(pos, true);
        // One tick passes before the world's entities are searched for dropped items.
        game.tick(1);
        List<class_1792> drops = game.world.getEntities().stream().filter(class_1542.class::isInstance)
                .map(e -> ((class_1542) e).method_6983().method_7909()).toList();
        // The turret's item among the drops shows that breaking the base also takes down the
        // turret on it.
        assertTrue(drops.containsAll(List.of(ModItems.AMMO_BULLET, ModItems.TURRET_BASE_TIER_ONE,
                ModItems.TURRETS.get(TurretType.CROSSBOW_TURRET))), drops::toString);
    }
}
