/*
 * Plays out whole turret fights and checks what they leave behind. Each test uses the fixture to
 * build an owner's base with a machine gun turret on top, then places mobs or joined players at
 * fixed offsets and ticks the game until a condition holds. It then reads the base logic's energy,
 * ammo and kill counters and the world's recorded sounds. Trust and targeting changes go through
 * the same client-to-server packets the owner's screens use, so they must be sent before the ticks
 * they are meant to affect.
 */
package pellaren.openmodularturrets.blockentity.turret;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1934;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.client.compat.ClientNetworkCompat;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.network.BasePackets;
import pellaren.openmodularturrets.network.OMTPackets;
import pellaren.openmodularturrets.network.TrustPackets;
import pellaren.openmodularturrets.registry.ModSounds;

class CombatTest extends TurretFixture {

    @Test
    void machineGunTurnsToAHostileShootsItDeadAndPaysForIt() {
        TurretBaseBlockEntity base = turret(TurretType.MACHINE_GUN_TURRET);
        // The turret block is the neighbour of pos on the face the fixture places the turret on;
        // the cast fails if no turret block entity was made there.
        TurretBlockEntity turret = (TurretBlockEntity) game.world.method_8321(pos.method_10093(class_2350.field_11036));
        // Energy is read after the fixture has filled the base and before any tick, so the later
        // comparison shows only what the fight cost.
        long energy = base.getLogic().getEnergy().getAmount();
        class_1309 zombie = spawn(class_1299.field_6051, 6.5, 65, 0.5);

        // tickUntil gives up after 100 ticks and returns false, so a turret that never kills fails
        // here instead of hanging the run.
        assertTrue(tickUntil(zombie::method_29504, 100), "the zombie is shot dead");

        assertNotEquals(0f, turret.getYaw(), "turned to the zombie");
        assertTrue(game.world.getPlayedSounds().stream().anyMatch(s -> s.sound() == ModSounds.MACHINE_GUN_LAUNCH));
        assertTrue(base.getLogic().getEnergy().getAmount() < energy, "energy spent");
        // The fixture inserts exactly 64 bullets, so any lower count means at least one round was
        // fired.
        assertTrue(base.getLogic().countAmmo(AmmoType.BULLET) < 64, "bullets spent");
        // The single kill must be counted as a mob kill, leaving the player-kill counter at 0.
        assertEquals(1, base.getLogic().getKills());
        assertEquals(0, base.getLogic().getPlayerKills());
    }

    @Test
    void passiveMobsAndTrustedPlayersAreSparedAndStrangersShotOnceThePlayersAreTargeted() {
        TurretBaseBlockEntity base = turret(TurretType.MACHINE_GUN_TURRET);
        class_3222 friend = game.join("Friend");
        class_3222 stranger = game.join("Stranger");
        // Friend, stranger and horse stand on different sides of the base, each about 5 to 6
        // blocks out.
        friend.method_5814(0.5, 65, -5.5);
        stranger.method_5814(-5.5, 65, 0.5);
        class_1309 horse = spawn(class_1299.field_6139, 5.5, 65, 0.5);
        // The owner's screens send these.
        ClientNetworkCompat.sendToServer(OMTPackets.ADD_TRUSTED_PLAYER, new TrustPackets.Add(pos, "Friend"));

        // With the default targeting, 60 ticks must pass without anyone being hit.
        game.tick(60);
        assertFalse(hurt(horse) || hurt(stranger), "mobs only (the default): nobody is shot");

        // The targeting packet is sent only after the trust packet, so when players become targets
        // Friend is already on the trust list.
        ClientNetworkCompat.sendToServer(OMTPackets.SET_TARGETING,
                new BasePackets.SetTargeting(pos, BasePackets.TargetCategory.PLAYERS, true));
        assertTrue(tickUntil(stranger::method_29504, 100), "the stranger is shot dead");
        // The owner is still at (-2.5, 64, -2.5), where the fixture left them, and must be spared
        // along with Friend and the horse.
        assertFalse(hurt(friend) || hurt(owner) || hurt(horse));
        assertEquals(1, base.getLogic().getPlayerKills());
    }

    @Test
    void aStrangerInCreativeIsNoTarget() {
        TurretBaseBlockEntity base = turret(TurretType.MACHINE_GUN_TURRET);
        class_3222 builder = game.join("Builder");
        // Builder is put into the game mode that the test name calls creative.
        builder.setGameMode(class_1934.field_9220);
        builder.method_5814(-5.5, 65, 0.5);
        ClientNetworkCompat.sendToServer(OMTPackets.SET_TARGETING,
                new BasePackets.SetTargeting(pos, BasePackets.TargetCategory.PLAYERS, true));

        game.tick(60);
        // A full 64 bullets after 60 ticks means the turret never fired, which is a stronger check
        // than health because a shot could miss.
        assertEquals(64, base.getLogic().countAmmo(AmmoType.BULLET), "no shot at a player who can't be hurt");
    }
}
