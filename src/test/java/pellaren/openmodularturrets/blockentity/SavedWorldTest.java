/*
 * Builds one scene, a tier two base with a machine gun turret, a trusted second player, changed
 * settings, energy, ammo and an accuracy upgrade, a generator with coal and a disguised camo trap,
 * then reloads the save into a new server. It compares the logic state, owner, trust level, every
 * inventory slot, turret type, fuel and disguise with what was set, then switches the mode and
 * checks that the restored turret hurts a zombie and spends ammo. game is not final because reload
 * returns a new Game, and leave must close that one.
 */
package pellaren.openmodularturrets.blockentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.Game;
import pellaren.openmodularturrets.blockentity.defense.CamoTrapBlockEntity;
import pellaren.openmodularturrets.blockentity.misc.GeneratorBlockEntity;
import pellaren.openmodularturrets.blockentity.turret.TurretBlockEntity;
import pellaren.openmodularturrets.core.base.MachineMode;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.security.AccessLevel;
import pellaren.openmodularturrets.core.security.TrustManager;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.inventory.TurretBaseInventory;
import pellaren.openmodularturrets.registry.ModItems;
import pellaren.openmodularturrets.security.PlayerAdapter;

/** A world with the mod's blocks, saved as its server stops and loaded into a new server. */
class SavedWorldTest {
    private final class_2338 pos = new class_2338(0, 64, 0);
    /**
     * East of the base, beside it.
     */
    private final class_2338 generatorPos = pos.method_10093(class_2350.field_11034);
    /**
     * Four blocks south, clear of the base and generator.
     */
    private final class_2338 trapPos = new class_2338(0, 64, 4);
    private Game game = new Game();

    @AfterEach
    void leave() {
        game.leave();
    }

    @Test
    void theModsBlocksAndTheirStateComeBackAndTheTurretFiresAgain() {
        class_3222 owner = game.join("Owner");
        class_3222 bob = game.join("Bob");
        // The owner stands off the base's column and away from where the zombie spawns later.
        owner.method_5814(-2.5, 64, -2.5);
        game.place(owner, ModItems.TURRET_BASE_TIER_TWO, pos);
        game.tick(1);
        owner.method_5660(true);
        game.use(owner, new class_1799(ModItems.TURRETS.get(TurretType.MACHINE_GUN_TURRET)), pos, class_2350.field_11036);
        owner.method_5660(false);
        TurretBaseBlockEntity base = (TurretBaseBlockEntity) game.world.method_8321(pos);
        TurretBaseLogic logic = base.getLogic();
        TrustManager trust = base.getTrustManager();
        // Trust changes are made in the owner's name; Bob is added first, then his access level is
        // raised.
        trust.addTrustedPlayer(PlayerAdapter.info(owner), PlayerAdapter.identity(bob));
        trust.setAccessLevel(PlayerAdapter.info(owner), bob.method_5667(), AccessLevel.CHANGE_SETTINGS);
        logic.setTargetPassive(true);
        // Range 9 reaches the zombie spawned later at x = 4.5.
        logic.setRange(9);
        // NON_INVERTED is what gets saved; after the reload the test switches to INVERTED before
        // it expects shots.
        logic.setMode(MachineMode.NON_INVERTED);
        logic.setMultiTargeting(true);
        logic.getEnergy().insert(500, false);
        base.getInventory().method_5447(0, new class_1799(ModItems.AMMO_BULLET, 20));
        // The accuracy upgrade goes into the first upgrade slot, so the slot loop below covers
        // modules too.
        base.getInventory().method_5447(TurretBaseInventory.UPGRADE_START, new class_1799(ModItems.UPGRADE_ACCURACY));
        game.place(owner, ModItems.GENERATOR, generatorPos);
        ((GeneratorBlockEntity) game.world.method_8321(generatorPos)).getFuelContainer()
                .method_5447(0, new class_1799(class_1802.field_8713, 3));
        game.place(owner, ModItems.CAMO_TRAP, trapPos);
        game.use(owner, new class_1799(ModItems.HARDENED.get(1)), trapPos, class_2350.field_11036);
        // Captured before the reload; the comparison below depends on State's equals.
        TurretBaseLogic.State state = logic.getState();

        // The old base stays readable after the reload and serves as the reference in the slot
        // loop.
        game = game.reload();

        TurretBaseBlockEntity loaded = assertInstanceOf(TurretBaseBlockEntity.class, game.world.method_8321(pos));
        assertEquals(state, loaded.getLogic().getState());
        assertEquals(PlayerAdapter.identity(owner), loaded.getOwner());
        assertEquals(AccessLevel.CHANGE_SETTINGS,
                loaded.getTrustManager().getTrustedPlayer(bob.method_5667()).orElseThrow().getAccessLevel());
        // Stacks from two worlds are distinct objects, so each slot is compared by item and count.
        for (int slot = 0; slot < TurretBaseInventory.SIZE; slot++) {
            class_1799 was = base.getInventory().method_5438(slot);
            class_1799 is = loaded.getInventory().method_5438(slot);
            assertTrue(was.method_7909() == is.method_7909() && was.method_7947() == is.method_7947(), "slot " + slot);
        }
        assertEquals(TurretType.MACHINE_GUN_TURRET, assertInstanceOf(TurretBlockEntity.class,
                game.world.method_8321(pos.method_10093(class_2350.field_11036))).getTurretType());
        assertEquals(3, ((GeneratorBlockEntity) game.world.method_8321(generatorPos)).getFuelContainer()
                .method_5438(0).method_7947());
        assertEquals(ModItems.HARDENED.get(1).method_7711().method_9564(),
                ((CamoTrapBlockEntity) game.world.method_8321(trapPos)).getCamo());

        loaded.getLogic().setMode(MachineMode.INVERTED);
        // Spawned at x = 4.5, inside the range of 9 set before saving.
        class_1642 zombie = class_1299.field_6051.method_5883(game.world);
        zombie.method_5814(4.5, 64, 0.5);
        game.world.method_8649(zombie);
        // Ticks until the zombie first loses health or 40 ticks have passed, whichever comes
        // first.
        for (int i = 0; i < 40 && zombie.method_6032() == zombie.method_6063(); i++) {
            game.tick(1);
        }
        assertTrue(zombie.method_6032() < zombie.method_6063());
        // Fewer than the 20 bullets saved means the loaded base spent its own restored ammo.
        assertTrue(loaded.getInventory().method_5438(0).method_7947() < 20);
    }
}
