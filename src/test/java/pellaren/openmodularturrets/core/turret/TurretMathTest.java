/*
 * Tests TurretMath's pure aiming functions: the face-local angles anglesFor gives and direction
 * turns back into a vector, the limits canAim and limit put on pitch below the face plane, the
 * signed wrap-around of angleDifference, and the lead that aims ahead of a moving target.
 */
package pellaren.openmodularturrets.core.turret;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.core.turret.TurretMath.Angles;
import pellaren.openmodularturrets.core.world.Face;
import pellaren.openmodularturrets.core.world.Vector3;

class TurretMathTest {
    /**
     * Vectors match when their difference is shorter than 1e-6; both are printed on failure.
     */
    private static void assertVector(Vector3 expected, Vector3 actual) {
        assertEquals(0, expected.subtract(actual).length(), 1e-6, () -> expected + " != " + actual);
    }

    @Test
    void anglesAreFaceLocal() {
        assertEquals(new Angles(0, 0), TurretMath.anglesFor(Face.UP, new Vector3(0, 0, 2)));
        // On UP, +z gives (0, 0) and +x gives a first angle of 90 with pitch 0, so angles are
        // measured in the face's own frame.
        assertEquals(new Angles(90, 0), TurretMath.anglesFor(Face.UP, new Vector3(3, 0, 0)));
        assertEquals(90, TurretMath.anglesFor(Face.EAST, new Vector3(1, 0, 0)).pitch(), 1e-4);
        assertEquals(-90, TurretMath.anglesFor(Face.DOWN, new Vector3(0, 1, 0)).pitch(), 1e-4);

        // direction() undoes anglesFor on every face.
        Vector3 aim = new Vector3(0.48, 0.6, 0.64);
        for (Face face : Face.values()) {
            assertVector(aim, TurretMath.direction(face, TurretMath.anglesFor(face, aim)));
        }
    }

    @Test
    void pitchIsLimitedBelowTheFacePlane() {
        // (1, -1) lies 45 degrees below the plane and is allowed; (1, -1.1) lies about 47.7 and is
        // refused.
        assertTrue(TurretMath.canAim(Face.UP, new Vector3(1, -1, 0)));
        assertFalse(TurretMath.canAim(Face.UP, new Vector3(1, -1.1, 0)));
        assertFalse(TurretMath.canAim(Face.NORTH, new Vector3(0, 0, 1)));
        assertEquals(new Angles(30, TurretMath.MIN_PITCH), TurretMath.limit(new Angles(30, -80)));
        assertEquals(new Angles(30, -10), TurretMath.limit(new Angles(30, -10)));
        // The difference wraps across 0: 350 to 10 is +20, not -340.
        assertEquals(20, TurretMath.angleDifference(350, 10));
        assertEquals(-20, TurretMath.angleDifference(10, 350));
    }

    @Test
    void leadFollowsTheTargetsVelocity() {
        TurretMath.Lead still = TurretMath.lead(new Vector3(6, 0, 0), Vector3.ZERO, false);
        // A still target 6 blocks out is aimed 0.1 below, at (6, -0.1, 0), with speed factor 1.
        assertVector(new Vector3(6, -0.1, 0), still.direction());
        assertEquals(1, still.speedFactor(), 1e-6);

        // Straight flight at 3 blocks a tick takes 2 ticks over 6 blocks.
        TurretMath.Lead moving = TurretMath.lead(new Vector3(6, 0, 0), new Vector3(0, 0, 4), false);
        // Velocity 4 along z over the 2-tick flight shifts the aim 8 along z; the factor is the
        // aimed length, |(6, 0, 8)| = 10, over the 6-block range.
        assertVector(new Vector3(6, -0.1, 8), moving.direction());
        assertEquals(10 / 6f, moving.speedFactor(), 1e-6);

        // Gravity flight is slower (1.6), so the lead is longer.
        TurretMath.Lead lobbed = TurretMath.lead(new Vector3(8, 0, 0), new Vector3(0, 0, 1), true);
        // 8 blocks at 1.6 a tick take 5 ticks, so velocity 1 along z leads by 5.
        assertVector(new Vector3(8, -0.1, 5), lobbed.direction());

        // A target at zero distance keeps factor 1 whatever its velocity.
        assertEquals(1, TurretMath.lead(Vector3.ZERO, new Vector3(1, 0, 0), false).speedFactor());
    }
}
