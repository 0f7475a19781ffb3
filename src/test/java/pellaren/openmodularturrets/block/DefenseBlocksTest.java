/*
 * Tests in a running game that defence blocks and the camo trap record the player who placed them,
 * that only that owner can set or clear the trap's disguise, and that owners survive a save and
 * reload into a new server. A second test arms a tier one base with a crossbow turret and checks
 * that a stranger walking into the warning zone gets exactly one warning sound and one message,
 * while the owner gets neither. Each test gets a new Game with two joined players; the first join
 * holds the client link.
 */
package pellaren.openmodularturrets.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.Game;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.defense.CamoTrapBlockEntity;
import pellaren.openmodularturrets.blockentity.defense.OwnedBlockEntity;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModItems;
import pellaren.openmodularturrets.registry.ModSounds;

class DefenseBlocksTest {
    private final Game game = new Game();
    private final class_3222 owner = game.join("Owner");
    private final class_3222 stranger = game.join("Stranger");

    @AfterEach
    void leave() {
        // Without closing the link, the next test's Game would find it still open and its first
        // player would not be connected to the client.
        game.leave();
    }

    @Test
    void defenceBlocksAndCamoTrapKeepTheirOwnerAndOnlyTheOwnerDisguisesTheTrap() {
        // One item of each placed kind; indices 0, 2 and 4 pick different entries from the block
        // lists, and the camo trap comes last.
        List<class_1747> placed = List.of(ModItems.HARDENED.get(0), ModItems.WALLS.get(2), ModItems.FENCES.get(4),
                ModItems.CAMO_TRAP);
        for (int i = 0; i < placed.size(); i++) {
            // Three blocks apart on x; the trap, at index 3, lands at x = 9, the position read
            // back below.
            class_2338 pos = new class_2338(i * 3, 64, 0);
            game.place(owner, placed.get(i), pos);
            OwnedBlockEntity owned = (OwnedBlockEntity) game.world.method_8321(pos);
            // The supplier builds the item's name only when the assertion fails.
            assertTrue(owned.isOwner(owner) && !owned.isOwner(stranger), placed.get(i)::toString);
        }

        class_2338 trapPos = new class_2338(9, 64, 0);
        CamoTrapBlockEntity trap = (CamoTrapBlockEntity) game.world.method_8321(trapPos);
        class_1747 disguise = ModItems.HARDENED.get(1);
        // A stranger's block item just places its block on the trap.
        game.use(stranger, new class_1799(disguise), trapPos, class_2350.field_11036);
        // Still null: the stranger's use set no disguise.
        assertNull(trap.getCamo());
        game.use(owner, new class_1799(disguise), trapPos, class_2350.field_11036);
        // The disguise stored is the default state of the block that the used item places.
        assertEquals(disguise.method_7711().method_9564(), trap.getCamo());
        // An empty hand takes the disguise off.
        game.use(owner, class_1799.field_8037, trapPos, class_2350.field_11036);
        assertNull(trap.getCamo());

        // A world saved and loaded into a new server keeps each block's owner.
        Game loaded = game.reload();
        // Reads the reloaded world, so each owner here comes from the saved data, not from the old
        // block entities.
        for (int i = 0; i < placed.size(); i++) {
            class_2338 pos = new class_2338(i * 3, 64, 0);
            OwnedBlockEntity owned = (OwnedBlockEntity) loaded.world.method_8321(pos);
            assertTrue(owned.isOwner(owner) && !owned.isOwner(stranger), placed.get(i)::toString);
        }
    }

    @Test
    void aStrangerComingIntoRangeOfAnArmedBaseIsWarnedOnceButNotTheOwner() {
        class_2338 pos = new class_2338(0, 64, 0);
        TurretBaseBlockEntity base = game.base(owner, pos);
        // Set before using the turret item, so the use mounts a turret on the base's top face.
        owner.method_5660(true);
        game.use(owner, new class_1799(ModItems.TURRETS.get(TurretType.CROSSBOW_TURRET)), pos, class_2350.field_11036);
        // Charges the base so its turret has energy to act with.
        base.getLogic().getEnergy().insert(50, false);
        // Players are made targets; the last assertion shows the owner is still left out of the
        // warning.
        base.getLogic().setTargetPlayers(true);
        owner.method_5814(1, 64, 1);
        // Crossbow range 12 plus the warning distance 5 around the turret: 30 blocks away is out of it.
        stranger.method_5814(30, 64, 0);
        // Twenty ticks out of range: no sound at all has reached the stranger.
        game.tick(20);
        assertTrue(stranger.getPlayedSounds().isEmpty());

        // x = 15 lies within 12 + 5 = 17 of the turret, so the stranger is now in the warning
        // zone.
        stranger.method_5814(15, 64, 0);
        // Forty ticks inside the zone still yield a single warning sound and message, so the
        // warning is not repeated every tick.
        game.tick(40);
        assertEquals(List.of(ModSounds.WARNING), stranger.getPlayedSounds().stream().map(s -> s.sound()).toList());
        assertEquals(1, stranger.getReceivedMessages().size());
        // The message is matched by its translation key, not by shown text.
        assertEquals("message.openmodularturrets.turret_warning",
                stranger.getReceivedMessages().get(0).method_10851());
        assertTrue(owner.getPlayedSounds().isEmpty() && owner.getReceivedMessages().isEmpty());
    }
}
