/*
 * Tests two ways of powering a tier one base. The first puts coal into a generator through its
 * menu, runs ten ticks, and checks the fuel left, the lit state, how energy is split between base
 * and generator, what the client's copy of the menu shows, and that breaking the generator drops
 * its fuel. The second checks that a lever is refused beside a tier two base, adds energy to a
 * tier one base once per finished turn, ignores clicks while turning, and goes when its base is
 * removed.
 */
package pellaren.openmodularturrets.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.Game;
import pellaren.openmodularturrets.block.misc.GeneratorBlock;
import pellaren.openmodularturrets.block.misc.LeverBlock;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.misc.GeneratorBlockEntity;
import pellaren.openmodularturrets.menu.GeneratorMenu;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.registry.ModItems;

class GeneratorAndLeverTest {
    private final Game game = new Game();
    private final class_3222 player = game.join("Gen");
    private final class_2338 basePos = new class_2338(0, 64, 0);

    @AfterEach
    void leave() {
        game.leave();
    }

    /**
     * The base's stored energy as its logic reports it.
     */
    private long energy(TurretBaseBlockEntity base) {
        return base.getLogic().getEnergy().getAmount();
    }

    @Test
    void fuelPutInThroughTheMenuBurnsIntoEnergyThatTheGeneratorPushesIntoTheBase() {
        TurretBaseBlockEntity base = game.base(player, basePos);
        // East of the base, touching it, so the generator has the base as a neighbour to push
        // energy into.
        class_2338 genPos = basePos.method_10093(class_2350.field_11034);
        game.place(player, ModItems.GENERATOR, genPos);
        GeneratorBlockEntity generator = assertInstanceOf(GeneratorBlockEntity.class, game.world.method_8321(genPos));

        // An empty hand on the generator opens its menu as the player's current menu.
        game.use(player, class_1799.field_8037, genPos, class_2350.field_11043);
        GeneratorMenu menu = assertInstanceOf(GeneratorMenu.class, player.field_7512);
        // Shift-clicks from the hotbar: a diamond is not fuel and stays, the coal goes to the fuel slot.
        player.method_31548().method_5447(0, new class_1799(class_1802.field_8477));
        menu.method_7593(0, 0, class_1713.field_7794, player);
        assertEquals(class_1802.field_8477, player.method_31548().method_5438(0).method_7909());
        player.method_31548().method_5447(1, new class_1799(class_1802.field_8713, 2));
        menu.method_7593(1, 0, class_1713.field_7794, player);
        // Both coal items moved in one click.
        assertEquals(2, generator.getFuelContainer().method_5438(0).method_7947());

        game.tick(10);
        // One coal burns (1600 ticks, 80 per tick); the tier one base takes 50 a tick from the second tick on.
        assertEquals(1, generator.getFuelContainer().method_5438(0).method_7947());
        assertTrue(game.world.method_8320(genPos).method_11654(GeneratorBlock.LIT));
        // Ten ticks at 80 per tick make 800; the base takes 50 on each of ticks 2 to 10, 9 × 50 =
        // 450.
        assertEquals(450, energy(base));
        // The generator keeps what it made minus what it pushed: 800 − 450 = 350.
        assertEquals(800 - 450, generator.getEnergy());
        // The client's copy of the menu shows what its player's tick sent, before the generator's tick.
        GeneratorMenu shown = assertInstanceOf(GeneratorMenu.class, class_310.method_1551().field_1724.field_7512);
        // Nine ticks' worth: 9 × 80 = 720 made and 8 × 50 = 400 pushed, leaving 320.
        assertEquals(720 - 400, shown.getEnergy());
        assertEquals(10_000, shown.getCapacity());
        // After nine ticks of burning, 1600 − 9 = 1591 of the coal's 1600 ticks remain.
        assertEquals(1591f / 1600f, shown.getBurnProgress(), 1e-6);

        // Breaking the generator drops its fuel.
        game.world.method_22352(genPos, true);
        // Only coal is searched for; the diamond never left the player's hotbar.
        assertTrue(game.world.getEntities().stream().anyMatch(e -> e instanceof net.minecraft.class_1542 item
                && item.method_6983().method_7909() == class_1802.field_8713));
    }

    @Test
    void leverGoesOnlyBesideATierOneBaseAndEachTurnAddsEnergyToIt() {
        // A tier two base at x = 10, apart from the tier one base placed at the origin later.
        class_2338 tierTwo = new class_2338(10, 64, 0);
        game.place(player, ModItems.TURRET_BASE_TIER_TWO, tierTwo);
        game.place(player, ModItems.LEVER, tierTwo.method_10093(class_2350.field_11043));
        // The lever was refused: the space north of the tier two base is still air.
        assertTrue(game.world.method_8320(tierTwo.method_10093(class_2350.field_11043)).method_26215());

        TurretBaseBlockEntity base = game.base(player, basePos);
        class_2338 leverPos = basePos.method_10093(class_2350.field_11043);
        game.place(player, ModItems.LEVER, leverPos);
        assertEquals(ModBlocks.LEVER, game.world.method_8320(leverPos).method_26204());
        // Placed north of the base, the lever faces south, towards it.
        assertEquals(class_2350.field_11035, game.world.method_8320(leverPos).method_11654(LeverBlock.FACING));

        game.use(player, class_1799.field_8037, leverPos, class_2350.field_11043);
        game.tick(1);
        // One tick after the first turn the base holds 50.
        assertEquals(50, energy(base));
        // A click while the lever still turns adds nothing; after the 12-tick turn it adds again.
        game.use(player, class_1799.field_8037, leverPos, class_2350.field_11043);
        // Read right after the click, with no tick, energy is unchanged.
        assertEquals(50, energy(base));
        game.tick(12);
        game.use(player, class_1799.field_8037, leverPos, class_2350.field_11043);
        // Waiting out the 12-tick turn lets the next click add again: 2 × 50 = 100.
        assertEquals(100, energy(base));

        // Without its base the lever breaks.
        game.world.method_8501(basePos, class_2246.field_10124.method_9564());
        // Replacing the base with air is enough; the lever is gone without any tick.
        assertTrue(game.world.method_8320(leverPos).method_26215());
    }
}
