/*
 * Covers the turrets that act without a flying projectile: the laser and railgun rays, arc
 * lightning, status effects, teleporting and melee. Each test builds a turret through the fixture,
 * spawns zombies and ticks until a hit or effect shows. It then checks health, effects, position,
 * recorded sounds or particles. The laser test wraps the client's loopback handler for ray packets
 * to record what reaches the client. The railgun test edits shared config values. Both put the
 * originals back in finally blocks so later tests are unaffected.
 */
package pellaren.openmodularturrets.blockentity.turret;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.impl.networking.Loopback;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.compat.network.PacketType;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.config.TurretSetting;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.block.defense.HardenedBlock;
import pellaren.openmodularturrets.network.OMTPackets;
import pellaren.openmodularturrets.network.RayPacket;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.registry.ModSounds;

class RayAndEffectTest extends TurretFixture {

    /**
     * Sounds are matched by identity with the registered sound object.
     */
    private boolean played(Object sound) {
        return game.world.getPlayedSounds().stream().anyMatch(s -> s.sound() == sound);
    }

    @Test
    @SuppressWarnings("unchecked")
    void laserHitsItsTargetAndTheClientGetsTheBeam() {
        class_2960 id = OMTPackets.RAY.id();
        // Loopback's map holds the client handler registered for each packet id; the existing one
        // is kept so it can be chained and restored.
        var receiver = (ClientPlayNetworking.PlayPayloadHandler<class_8710>) Loopback.CLIENT_RECEIVERS.get(id);
        List<RayPacket> beams = new ArrayList<>();
        // The wrapper records each RayPacket and then passes it to the original handler, so the
        // client still handles the beam as usual.
        Loopback.CLIENT_RECEIVERS.put(id, (ClientPlayNetworking.PlayPayloadHandler<class_8710>) (payload, context) -> {
            beams.add(((PacketType.Payload<RayPacket>) payload).packet());
            receiver.receive(payload, context);
        });
        try {
            turret(TurretType.LASER_TURRET);
            class_1309 zombie = spawn(class_1299.field_6051, 6.5, 65, 0.5);

            assertTrue(tickUntil(() -> hurt(zombie), 40));
            assertTrue(played(ModSounds.LASER_LAUNCH) && played(ModSounds.LASER_HIT));
            // tickUntil stops on the tick the zombie is first hurt, so exactly one beam is
            // expected by then.
            assertEquals(1, beams.size());
            assertFalse(beams.get(0).lightning());
            // The beam must end within 1 block of the zombie's x and z at the height method_23320
            // gives; if not, the message lists the beams.
            assertTrue(beams.get(0).to().method_1022(new class_243(6.5, zombie.method_23320(), 0.5)) < 1, beams::toString);
        } finally {
            // The original handler is restored even when an assertion fails, because the map is
            // shared with later tests.
            Loopback.CLIENT_RECEIVERS.put(id, receiver);
        }
    }

    @Test
    void railgunBreaksTheBlockInItsWayOnlyWhenTheConfigAllows() {
        TurretSetting railgun = OMTConfig.get().turrets.get(TurretType.RAILGUN_TURRET);
        // Both settings are saved before they are changed so that the finally block can restore
        // them.
        double deviation = railgun.baseAccuracyDeviation;
        boolean destroy = OMTConfig.get().turrets.canRailgunDestroyBlocks;
        try {
            // With zero deviation every shot follows the same line, so whether the ledge is
            // clipped does not depend on chance.
            railgun.baseAccuracyDeviation = 0;
            OMTConfig.get().turrets.canRailgunDestroyBlocks = false;
            turret(TurretType.RAILGUN_TURRET);
            // The base sees the zombie's eyes from the turret's centre just under the ledge; the barrel
            // fires from 0.1 higher and clips it.
            class_2338 ledge = new class_2338(1, 66, 0);
            game.world.method_8501(ledge, ModBlocks.HARDENED.get(0).method_9564());
            // The zombie stands 16 blocks out and raised to y 68.7, so the aim line rises past the
            // ledge at (1, 66, 0).
            class_1309 zombie = spawn(class_1299.field_6051, 16.5, 68.7, 0.5);

            assertTrue(tickUntil(() -> played(ModSounds.RAIL_GUN_LAUNCH), 80), "fired");
            // With block breaking off, the shot is stopped by the ledge: the ledge stays and the
            // zombie is unhurt.
            assertInstanceOf(HardenedBlock.class, game.world.method_8320(ledge).method_26204());
            assertFalse(hurt(zombie));

            OMTConfig.get().turrets.canRailgunDestroyBlocks = true;
            // The same turret keeps firing after the flag is turned on; the ledge must become air
            // within 80 ticks.
            assertTrue(tickUntil(() -> game.world.method_8320(ledge).method_26215(), 80), "ledge broken");
            // 20 x (2 / 20 + 0.6) = 14 of the railgun's type, which the zombie's 2 armour does not cut.
            assertTrue(tickUntil(() -> hurt(zombie), 80));
            // The 1.0E-4 tolerance makes this an exact match with the damage worked out above; a
            // second hit would leave less.
            assertEquals(6.0F, zombie.method_6032(), 1.0E-4F);
        } finally {
            railgun.baseAccuracyDeviation = deviation;
            OMTConfig.get().turrets.canRailgunDestroyBlocks = destroy;
        }
    }

    @Test
    void arcLightningJumpsOnTwice() {
        turret(TurretType.ARC_TURRET);
        // A line of zombies 2.5 blocks apart; only the first is within the turret's range of 16.
        class_1309 first = spawn(class_1299.field_6051, 14.5, 65, 0.5);
        class_1309 second = spawn(class_1299.field_6051, 17, 65, 0.5);
        class_1309 third = spawn(class_1299.field_6051, 19.5, 65, 0.5);

        // No tick runs between the first hit and the next check, so the chain must reach both
        // further zombies on the same tick.
        assertTrue(tickUntil(() -> hurt(first), 40));
        assertTrue(hurt(second) && hurt(third), second.method_6032() + " " + third.method_6032());
    }

    @Test
    void relativisticTurretSlowsAndWeakens() {
        turret(TurretType.RELATIVISTIC_TURRET);
        class_1309 zombie = spawn(class_1299.field_6051, 6.5, 65, 0.5);

        // Waits for the field_5909 effect, checks that its amplifier (method_5578) is 3, then
        // checks that field_5911 is also applied.
        assertTrue(tickUntil(() -> zombie.method_6059(class_1294.field_5909), 60));
        assertEquals(3, zombie.method_6112(class_1294.field_5909).method_5578());
        assertTrue(zombie.method_6059(class_1294.field_5911) && played(ModSounds.RELATIVISTIC_LAUNCH));
    }

    @Test
    void teleporterPullsItsTargetInFrontOfTheTurret() {
        turret(TurretType.TELEPORTER_TURRET);
        class_1309 zombie = spawn(class_1299.field_6051, 6.5, 65, 0.5);

        // Any change in x shows the zombie has moved; it must then stand exactly at (0.5, 66,
        // 0.5).
        assertTrue(tickUntil(() -> zombie.method_23317() != 6.5, 80));
        assertEquals(new class_243(0.5, 66, 0.5), zombie.method_19538());
        assertTrue(game.world.getSpawnedParticles().stream().anyMatch(p -> p.effect() == class_2398.field_11214));
    }

    @Test
    void meleeTurretStrikesWhatItMayHurtWithinReach() {
        turret(TurretType.MELEE_TURRET);
        // The zombie is 2 blocks out in x, within the melee turret's reach.
        class_1309 zombie = spawn(class_1299.field_6051, 2.5, 65, 0.5);

        assertTrue(tickUntil(() -> hurt(zombie), 40));
        // The owner is about 3.5 blocks away at (-2.5, 64, -2.5), so being spared comes from the
        // targeting rules and not from distance.
        assertFalse(hurt(owner), "the owner stands within reach too");
    }
}
