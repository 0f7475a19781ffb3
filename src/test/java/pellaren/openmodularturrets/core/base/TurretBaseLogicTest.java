/*
 * Tests TurretBaseLogic on the Doubles world and settings. It covers all-or-nothing ammo draws,
 * how the mode and redstone decide activity, range clamped to a maximum that follows upgrades and
 * neighbouring turrets, and which addon and upgrade slots count at each tier. Each test fills the
 * shared world's lists before building a logic with logic(tier) and then asserts on slot counts or
 * logic getters.
 */
package pellaren.openmodularturrets.core.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.core.Doubles;
import pellaren.openmodularturrets.core.Doubles.Slot;
import pellaren.openmodularturrets.core.item.AddonType;
import pellaren.openmodularturrets.core.item.UpgradeType;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.Face;
import pellaren.openmodularturrets.core.world.Neighbour;

class TurretBaseLogicTest {
    /**
     * Machine gun turret, fed with BULLET ammo in these tests.
     */
    private static final TurretType GUN = TurretType.MACHINE_GUN_TURRET;

    private final Doubles.World world = new Doubles.World();

    /**
     * A fresh logic each call, sharing this test's world. Random(0) keeps any random choice
     * repeatable, and the sync callback does nothing.
     */
    private TurretBaseLogic logic(int tier) {
        return new TurretBaseLogic(tier, new Doubles.Settings(), new Doubles.Security(), world,
                new Random(0), sync -> { });
    }

    @Test
    void ammoIsDrawnAllOrNothing() {
        world.upgrades.add(new Slot(UpgradeType.SCATTERSHOT, 1));
        Slot first = new Slot(AmmoType.BULLET, 1);
        Slot rockets = new Slot(AmmoType.ROCKET, 5);
        world.ammo.addAll(List.of(first, rockets));
        TurretBaseLogic logic = logic(2);

        // With one scattershot at tier 2 the gun needs 2 bullets. The first slot has only 1 and
        // rockets do not count, so nothing is drawn and the bullet stays in place.
        assertTrue(logic.drawAmmo(GUN).isEmpty());
        assertEquals(1, first.count);

        Slot second = new Slot(AmmoType.BULLET, 3);
        world.ammo.add(second);
        // Now 2 are drawn: 1 from the first slot (1 → 0) and 1 from the second (3 → 2). The
        // rockets stay at 5.
        AmmoDraw draw = logic.drawAmmo(GUN).orElseThrow();
        assertEquals(2, draw.count());
        assertEquals(List.of(0, 5, 2), List.of(first.count, rockets.count, second.count));
    }

    @Test
    void modeSwitchesTheBaseWithRedstone() {
        TurretBaseLogic logic = logic(1);
        assertTrue(logic.isActive());
        // The starting mode is active without redstone and inactive with it.
        logic.setRedstone(true);
        assertFalse(logic.isActive());

        // The second mode is active only with redstone.
        logic.cycleMode();
        assertTrue(logic.isActive());
        logic.setRedstone(false);
        assertFalse(logic.isActive());

        // The third mode is active with no signal, and the fourth is inactive. A fourth cycle
        // returns to INVERTED, so there are four modes.
        logic.cycleMode();
        assertTrue(logic.isActive());
        logic.cycleMode();
        assertFalse(logic.isActive());
        logic.cycleMode();
        assertEquals(MachineMode.INVERTED, logic.getMode());
    }

    @Test
    void rangeStaysWithinItsMaximum() {
        Slot range = new Slot(UpgradeType.RANGE, 1);
        world.upgrades.add(range);
        TurretBaseLogic logic = logic(2);
        // A turret on the top face is what gives the base a maximum range at all.
        logic.updateNeighbours(Map.of(Face.UP, new Neighbour.Turret(GUN)));
        TargetingSettings targeting = logic.getTargetingSettings();
        // Base range 10 plus 2 for the one range upgrade gives 12.
        assertEquals(12, targeting.getMaxRange());

        // setRange clamps to 0..maximum, so 50 becomes 12 and -3 becomes 0.
        logic.setRange(50);
        assertEquals(12, targeting.getRange());
        logic.setRange(-3);
        assertEquals(0, targeting.getRange());

        logic.setRange(12);
        // Emptying the upgrade and notifying the logic lowers the maximum to 10, and the current
        // 12 is clamped down to it.
        range.count = 0;
        logic.onInventoryChanged();
        assertEquals(10, targeting.getRange());

        // With no turret neighbour the maximum drops to 0, which clamps the range to 0.
        logic.updateNeighbours(Map.of());
        assertEquals(0, targeting.getRange());
    }

    @Test
    void slotsOpenWithTheTier() {
        world.addons.addAll(List.of(new Slot(AddonType.DAMAGE_AMP, 1), new Slot(AddonType.DAMAGE_AMP, 1)));
        world.upgrades.addAll(List.of(new Slot(UpgradeType.RANGE, 1), new Slot(UpgradeType.SCATTERSHOT, 1)));

        // Tier 1 counts neither damage amp addon nor the range upgrade, while tiers 2 and 5 count
        // both addons and the upgrade.
        assertEquals(List.of(0, 2, 2), List.of(logic(1).getDamageAmpLevel(),
                logic(2).getDamageAmpLevel(), logic(5).getDamageAmpLevel()));
        assertEquals(List.of(0, 1, 1), List.of(logic(1).getUpgradeCount(UpgradeType.RANGE),
                logic(2).getUpgradeCount(UpgradeType.RANGE), logic(5).getUpgradeCount(UpgradeType.RANGE)));
        // Scattershot in the second upgrade slot counts at tier 5 but not at tier 4.
        assertEquals(List.of(0, 1), List.of(logic(4).getScattershotCount(), logic(5).getScattershotCount()));

        // Valid tiers run from 1 to 5; 0 and 6 are rejected at construction.
        assertThrows(IllegalArgumentException.class, () -> logic(0));
        assertThrows(IllegalArgumentException.class, () -> logic(6));
    }
}
