/*
 * Tests the Fabric transfer lookups on a turret base and a generator placed in a Game test world.
 * ItemStorage.SIDED and EnergyStorage.SIDED are found by position and side, and every insert and
 * extract runs inside a transaction. A transaction closed without commit must leave the block
 * entity as it was, and a committed one must show in its inventory or energy. A player joins
 * through Game for each test, and the game is left after each.
 */
package pellaren.openmodularturrets.inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.storage.Storage;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.Game;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.misc.GeneratorBlockEntity;
import pellaren.openmodularturrets.registry.ModItems;

import team.reborn.energy.api.EnergyStorage;

/** Other mods reach the base's and the generator's items and energy through the Fabric lookups. */
class StorageLookupTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own Game and player.
     */
    private final Game game = new Game();
    private final class_3222 player = game.join("Hopper");
    private final class_2338 basePos = new class_2338(0, 64, 0);
    private final class_2338 genPos = new class_2338(5, 64, 0);

    @AfterEach
    void leave() {
        game.leave();
    }

    @Test
    void ammoAndEnergyGoIntoTheBaseOnCommitAndNotOnAbort() {
        TurretBaseBlockEntity base = game.base(player, basePos);
        Storage<ItemVariant> items = ItemStorage.SIDED.find(game.world, basePos, class_2350.field_11036);
        EnergyStorage energy = EnergyStorage.SIDED.find(game.world, basePos, class_2350.field_11043);
        ItemVariant arrow = ItemVariant.of(class_1802.field_8107);

        // No commit: closing at the end of the try aborts, so the 30 arrows and 50 energy must
        // roll back.
        try (Transaction t = Transaction.openOuter()) {
            assertEquals(30, items.insert(arrow, 30, t));
            // Not ammo: refused while the whitelist is on. Energy: capped by the tier's IO rate.
            assertEquals(0, items.insert(ItemVariant.of(class_1802.field_8477), 1, t));
            assertEquals(50, energy.insert(500, t));
        }
        assertEquals(0, base.getInventory().method_5438(0).method_7947());
        assertEquals(0, energy.getAmount());

        try (Transaction t = Transaction.openOuter()) {
            // Only the nine ammo slots fill: the addon and upgrade slots stay out of reach.
            assertEquals(9 * 64, items.insert(arrow, 1000, t));
            assertEquals(50, energy.insert(500, t));
            // Extraction gives 0 even with 50 just inserted, so this lookup only takes energy into
            // the base.
            assertEquals(0, energy.extract(50, t));
            t.commit();
        }
        // Slot 8 is full and slot 9 empty, so filling stops after the ninth slot.
        assertEquals(64, base.getInventory().method_5438(8).method_7947());
        assertEquals(0, base.getInventory().method_5438(9).method_7947());
        assertEquals(50, base.getLogic().getEnergy().getAmount());

        try (Transaction t = Transaction.openOuter()) {
            assertEquals(100, items.extract(arrow, 100, t));
            t.commit();
        }
        // 576 - 100 = 476 arrows remain across the whole inventory.
        assertEquals(9 * 64 - 100, base.getInventory().getItems().stream().mapToInt(s -> s.method_7947()).sum());
    }

    @Test
    void theGeneratorTakesOnlyFuelAndGivesOutOnlyEnergy() {
        game.place(player, ModItems.GENERATOR, genPos);
        GeneratorBlockEntity generator = (GeneratorBlockEntity) game.world.method_8321(genPos);
        Storage<ItemVariant> items = ItemStorage.SIDED.find(game.world, genPos, class_2350.field_11033);
        EnergyStorage energy = EnergyStorage.SIDED.find(game.world, genPos, class_2350.field_11039);

        try (Transaction t = Transaction.openOuter()) {
            assertEquals(0, items.insert(ItemVariant.of(class_1802.field_8477), 1, t));
            // Both fuel items are accepted after the other item was refused.
            assertEquals(2, items.insert(ItemVariant.of(class_1802.field_8713), 2, t));
            t.commit();
        }
        game.tick(5);
        // Five ticks are expected to leave 400 energy in the generator.
        assertEquals(400, energy.getAmount());
        try (Transaction t = Transaction.openOuter()) {
            // Burning fuel stays in; energy can be taken but not put in.
            assertEquals(0, items.extract(ItemVariant.of(class_1802.field_8713), 1, t));
            assertEquals(0, energy.insert(100, t));
            // 1000 asked gives 200, a per-transaction output cap; nothing is committed, so 400
            // stays.
            assertEquals(200, energy.extract(1000, t));
        }
        assertEquals(400, generator.getEnergy());
        try (Transaction t = Transaction.openOuter()) {
            // 150 is under the 200 cap, so all of it leaves on commit: 400 - 150 = 250.
            energy.extract(150, t);
            t.commit();
        }
        assertEquals(250, generator.getEnergy());
        // One of the two fuel items is used up and one stays in slot 0.
        assertEquals(1, generator.getFuelContainer().method_5438(0).method_7947());
    }
}
