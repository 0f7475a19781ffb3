/*
 * Tests TargetSelector against test doubles for the world, security and settings, with a
 * machine-gun turret fixed at (0, 65, 0) on the UP face. One test lets findBest choose among mobs
 * placed in the double world's entity list, with and without multi-targeting. The other checks
 * isValidTarget mob by mob under settings that first switch every flag off and then on. The
 * TrustManager gets no owner and no trusted players here.
 */
package pellaren.openmodularturrets.core.target;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.core.Doubles;
import pellaren.openmodularturrets.core.Doubles.Mob;
import pellaren.openmodularturrets.core.base.TargetingSettings;
import pellaren.openmodularturrets.core.security.TrustManager;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.BlockPosition;
import pellaren.openmodularturrets.core.world.Face;

class TargetSelectorTest {
    private static final TurretType TYPE = TurretType.MACHINE_GUN_TURRET;
    private static final BlockPosition TURRET = new BlockPosition(0, 65, 0);

    private final Doubles.World world = new Doubles.World();
    private final TrustManager trust = new TrustManager(new Doubles.Security(), () -> { });
    private final TargetSelector selector = new TargetSelector(new Doubles.Settings(), trust, world);

    /**
     * Fixes type, position and face so each case varies only the mob and the settings.
     */
    private boolean valid(Mob mob, TargetingSettings targeting) {
        return selector.isValidTarget(mob, TYPE, TURRET, Face.UP, targeting);
    }

    @Test
    void takesTheHostileInRange() {
        Mob far = new Mob(1, EntityCategory.MONSTER, 20, 65, 0);
        Mob near = new Mob(2, EntityCategory.MONSTER, 4, 65, 2);
        world.entities.addAll(List.of(far, near));

        // The far mob is 20 blocks out along x and the near one about 4.5 (sqrt(16 + 4)), so the
        // near one is expected; false and the empty list mean no multi-targeting and nothing held
        // elsewhere.
        Optional<TargetEntity> best = selector.findBest(TYPE, TURRET, Face.UP,
                new TargetingSettings(false, true, false, 8, 8), false, List.of());

        assertEquals(Optional.of(near), best);
        // Multi-targeting leaves an entity another turret already holds.
        assertEquals(Optional.empty(), selector.findBest(TYPE, TURRET, Face.UP,
                new TargetingSettings(false, true, false, 8, 8), true, List.of(2)));
    }

    @Test
    void skipsWhatTheSettingsLeaveOut() {
        Mob monster = new Mob(1, EntityCategory.MONSTER, 3, 65, 0);
        Mob animal = new Mob(2, EntityCategory.PASSIVE, 3, 65, 0);
        Mob other = new Mob(3, EntityCategory.OTHER, 3, 65, 0);
        // Same category as the mob above; only the attached player makes it a player target.
        Mob stranger = new Mob(4, EntityCategory.OTHER, 3, 65, 0);
        stranger.player = Doubles.player("stranger", false);

        TargetingSettings none = new TargetingSettings(false, false, false, 8, 8);
        assertFalse(valid(monster, none));
        assertFalse(valid(animal, none));
        assertFalse(valid(stranger, none));

        // With every flag on, monster, animal and player pass, while the OTHER mob with no player
        // still fails, since no flag covers it.
        TargetingSettings all = new TargetingSettings(true, true, true, 8, 8);
        assertTrue(valid(monster, all));
        assertTrue(valid(animal, all));
        assertTrue(valid(stranger, all));
        assertFalse(valid(other, all));
    }

}
