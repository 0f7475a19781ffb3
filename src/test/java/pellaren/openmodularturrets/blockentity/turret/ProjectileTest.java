/*
 * Checks how each projectile turret's ammunition behaves in the world. The fixture builds and
 * fills a turret, then zombies and sometimes horse bystanders are spawned at fixed offsets. The
 * game is ticked until the effect appears in the world's entity list, its particle log or the
 * mobs' state. The bystanders show area effects such as fire spread, blasts and bursts. The rocket
 * pair flips a shared config flag and puts it back in a finally block, so other tests still see
 * the default.
 */
package pellaren.openmodularturrets.blockentity.turret;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;
import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.entity.projectile.GrenadeProjectile;
import pellaren.openmodularturrets.entity.projectile.PlasmaProjectile;
import pellaren.openmodularturrets.entity.projectile.TurretProjectile;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.registry.ModEntities;

class ProjectileTest extends TurretFixture {

    /**
     * Scans every entity now in the test world; it is used for projectile classes and for the
     * class_1542 entities that the test treats as the items flying with a shot.
     */
    private boolean any(Class<?> kind) {
        return game.world.getEntities().stream().anyMatch(kind::isInstance);
    }

    /**
     * Runs once for each of the three named types.
     */
    @ParameterizedTest
    @EnumSource(value = TurretType.class, names = {"CROSSBOW_TURRET", "POTATO_CANNON_TURRET", "DISPOSABLE_TURRET"})
    void directHitsHurtTheTargetAndLeaveNothingBehind(TurretType type) {
        turret(type);
        class_1309 zombie = spawn(class_1299.field_6051, 5.5, 65, 0.5);
        // An AtomicBoolean is used because the lambda cannot assign a local; compareAndSet(false,
        // ...) latches true the first time an item is seen and never goes back, since the item is
        // gone after the hit.
        AtomicBoolean carried = new AtomicBoolean();

        // tickUntil checks the condition before each tick and once more at the end, so item
        // presence is sampled on every tick up to and including the hit.
        assertTrue(tickUntil(() -> {
            carried.compareAndSet(false, any(class_1542.class));
            return hurt(zombie);
        }, 60));

        // Potatoes and disposable ammo fly along with their item, which vanishes with the hit.
        assertEquals(type != TurretType.CROSSBOW_TURRET, carried.get(), "an item flew along");
        // Once the hit has landed, neither the projectile nor an item may remain; if this fails,
        // the message lists every entity.
        assertFalse(any(TurretProjectile.class) || any(class_1542.class), game.world.getEntities()::toString);
        if (type == TurretType.DISPOSABLE_TURRET) {
            // Cobblestone adds 1 to the base damage (2 armour take a little off).
            int base = OMTConfig.get().turrets.get(type).baseDamage;
            // method_6063 minus method_6032 is the damage taken; for example, with a base damage b
            // the zombie must have lost more than b.
            assertTrue(zombie.method_6063() - zombie.method_6032() > base, "bonus damage: " + zombie.method_6032());
        }
    }

    @Test
    void blazingClaySetsTheTargetAndWhatStandsNearOnFire() {
        turret(TurretType.INCENDIARY_TURRET);
        class_1309 zombie = spawn(class_1299.field_6051, 6.5, 65, 0.5);
        // The horse is 3 blocks from the zombie in z, so a burning horse shows fire spreading
        // rather than a second direct shot.
        class_1309 horse = spawn(class_1299.field_6139, 6.5, 65, 3.5);

        assertTrue(tickUntil(zombie::method_5809, 60));
        // No tick runs between the zombie catching fire and this check, so the horse must already
        // be burning and hurt on that same tick.
        assertTrue(horse.method_5809() && hurt(horse));
    }

    @Test
    void grenadeExplodesWhenItsFuseRunsOut() {
        turret(TurretType.GRENADE_TURRET);
        class_1309 zombie = spawn(class_1299.field_6051, 6.5, 65, 0.5);
        class_1309 horse = spawn(class_1299.field_6139, 6.5, 65, 2.5);
        assertTrue(tickUntil(() -> any(GrenadeProjectile.class), 60));
        // Takes the grenade found by the previous wait; no tick runs in between, so it is still
        // present.
        class_1297 grenade = game.world.getEntities().stream().filter(GrenadeProjectile.class::isInstance).findFirst().get();

        // The loop steps one tick at a time so that any harm before the grenade is removed fails
        // the test at once.
        while (!grenade.method_31481()) {
            assertFalse(hurt(zombie), "no harm before the fuse runs out");
            game.tick(1);
        }
        // An entity hit leaves 4 ticks of the 29 tick fuse.
        assertTrue(grenade.field_6012 >= 29, "age " + grenade.field_6012);
        assertTrue(hurt(zombie) && hurt(horse));
    }

    @Test
    void plasmaBurstsOnWhatItHits() {
        TurretBaseBlockEntity base = turret(TurretType.PLASMA_TURRET);
        class_1309 zombie = spawn(class_1299.field_6051, 6.5, 65, 0.5);
        // The horse is 1.5 blocks from the zombie in z, close enough to be caught by the burst.
        class_1309 horse = spawn(class_1299.field_6139, 6.5, 65, 2.0);

        assertTrue(tickUntil(() -> hurt(zombie), 60));
        assertTrue(hurt(horse));
        // The particle log keeps each spawn with its effect; at least one class_2398.field_11240
        // spawn marks the burst.
        assertTrue(game.world.getSpawnedParticles().stream().anyMatch(p -> p.effect() == class_2398.field_11240));

        // A bolt flying head on into a wall bursts when it touches the face's centre.
        class_2338 wall = new class_2338(20, 70, 20);
        // The wall is placed far from the turret and its targets, so the first shots and the
        // turret itself cannot reach it.
        game.world.method_8501(wall, ModBlocks.HARDENED.get(0).method_9564());
        PlasmaProjectile bolt = ModEntities.PLASMA.method_5883(game.world);
        bolt.setBase(base);
        // The bolt starts at z 19.9, 0.1 short of the wall's face at z 20, and level with its
        // centre at (20.5, 70.5).
        bolt.method_33574(new class_243(20.5, 70.5, 19.9));
        // At 0.5 per tick in z the bolt would be at z 20.4 after one tick, so it must cross the
        // face during that tick.
        bolt.method_18800(0, 0, 0.5);
        game.world.method_8649(bolt);
        // The particle count is taken before the tick so that only new particles count as the
        // burst.
        int before = game.world.getSpawnedParticles().size();
        game.tick(1);
        assertTrue(bolt.method_31481() && game.world.getSpawnedParticles().size() > before, "burst at the wall");
    }

    @Test
    void rocketsExplodeOnATargetThatStepsAsideWhenTheyHome() {
        // Guards that homing is on by default, so the next assertion really tests homing.
        assertTrue(OMTConfig.get().turrets.canRocketsHome, "the default");
        assertTrue(rocketHitsATargetThatStepsAside());
    }

    @Test
    void rocketsFlyStraightWhenTheConfigSaysNotToHome() {
        // The config is one shared object, so the old value is saved here and restored in finally
        // even if the assertion fails.
        boolean homing = OMTConfig.get().turrets.canRocketsHome;
        OMTConfig.get().turrets.canRocketsHome = false;
        try {
            assertFalse(rocketHitsATargetThatStepsAside());
        } finally {
            OMTConfig.get().turrets.canRocketsHome = homing;
        }
    }

    /** A rocket turret fires at a zombie that steps aside as the rocket leaves. */
    private boolean rocketHitsATargetThatStepsAside() {
        // The zombie starts 4 blocks out. Once a rocket exists, the zombie is moved to (0.5, 65,
        // 5.5), 5 blocks to the side, and the rocket has 35 ticks to hurt it.
        turret(TurretType.ROCKET_TURRET);
        class_1309 zombie = spawn(class_1299.field_6051, 4.5, 65, 0.5);
        // The rocket is found by its entity type, not its class.
        assertTrue(tickUntil(() -> game.world.getEntities().stream().anyMatch(e -> e.method_5864() == ModEntities.ROCKET), 80));
        zombie.method_5859(0.5, 65, 5.5);
        return tickUntil(() -> hurt(zombie), 35);
    }
}
