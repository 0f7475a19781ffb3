/*
 * setUp places a base of a given tier for an owner standing nearby, optionally mounts a machine
 * gun and charges it with 100 inserts of 100 energy in one committed transaction, then opens the
 * base menu. put and takeModules drive that open menu by shift-click, ammo sums the nine ammo
 * slots, and zombie spawns a zombie whose drop step records the killer and applies TurretLoot. The
 * tests check upgrade effects on range, power per shot, cooldown, accuracy and scattershot, energy
 * from the reactor and solar addons, and the concealer, fake drops, damage amp and recycler on
 * turret kills.
 */
package pellaren.openmodularturrets.blockentity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1935;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7924;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import team.reborn.energy.api.EnergyStorage;

import pellaren.openmodularturrets.Game;
import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.config.TurretSetting;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.entity.projectile.BulletProjectile;
import pellaren.openmodularturrets.entity.projectile.TurretLoot;
import pellaren.openmodularturrets.registry.ModItems;
import pellaren.openmodularturrets.registry.ModSounds;

/** Upgrades and addons put into the base through its menu, and what the turrets then do. */
class UpgradeAndAddonTest {
    private static final class_2338 POS = new class_2338(0, 64, 0);
    private static final TurretType GUN = TurretType.MACHINE_GUN_TURRET;
    private final Game game = new Game();
    /**
     * owner and base are set by setUp, so each test calls it before any helper.
     */
    private class_3222 owner;
    private TurretBaseBlockEntity base;
    /** The attacker named by the damage source of the last zombie killed. */
    private class_1297 killer;

    @AfterEach
    void leave() {
        game.leave();
    }

    /** A base of the given tier with a machine gun on top, charged, and its menu open. */
    private TurretBaseLogic setUp(class_1747 baseItem, boolean withGun) {
        owner = game.join("Owner");
        owner.method_5814(3.5, 64, -3.5);
        game.place(owner, baseItem, POS);
        game.tick(1);
        base = (TurretBaseBlockEntity) game.world.method_8321(POS);
        if (withGun) {
            owner.method_5660(true);
            game.use(owner, new class_1799(ModItems.TURRETS.get(GUN)), POS, class_2350.field_11036);
            owner.method_5660(false);
            // All 100 inserts share one transaction and take effect only on commit; the storage is
            // found on the base's north face.
            try (Transaction t = Transaction.openOuter()) {
                EnergyStorage energy = EnergyStorage.SIDED.find(game.world, POS, class_2350.field_11043);
                // 100 × 100 = 10 000 offered in total.
                for (int i = 0; i < 100; i++) energy.insert(100, t);
                t.commit();
            }
        }
        // put and takeModules act on the menu this opens.
        game.use(owner, class_1799.field_8037, POS, class_2350.field_11043);
        return base.getLogic();
    }

    /** The owner shift-clicks a stack from the hotbar into the base. */
    private void put(class_1935 item, int count) {
        // Hotbar slot 0 is overwritten each time, so anything left there from an earlier put is
        // discarded.
        owner.method_31548().method_5447(0, new class_1799(item, count));
        owner.field_7512.method_7593(0, 0, class_1713.field_7794, owner);
    }

    /** The owner shift-clicks every addon and upgrade (menu slots after 36 player and 9 ammo slots) back out. */
    private void takeModules() {
        class_1703 menu = owner.field_7512;
        // Each module goes back to the player; slots below 45, player and ammo, are left alone.
        for (int i = 45; i < menu.field_7761.size(); i++) menu.method_7593(i, 0, class_1713.field_7794, owner);
    }

    private int ammo() {
        int count = 0;
        // Slots 0 to 8 are summed; an empty slot adds zero.
        for (int i = 0; i < 9; i++) count += base.getInventory().method_5438(i).method_7947();
        return count;
    }

    private class_1642 zombie(double x, double y, double z) {
        // The loot rule of LivingEntityMixin, woven by hand: Minecraft's drop, then TurretLoot's veto.
        class_1642 zombie = new class_1642(class_1299.field_6051, game.world) {
            @Override
            protected void method_16080(class_3218 world, class_1282 source) {
                // Recorded before the veto, so killer holds the attacker even when no loot drops.
                killer = source.method_5529();
                if (TurretLoot.mayDropLoot(this, source)) super.method_16080(world, source);
            }
        };
        // Each zombie carries one IO bus, the item dropped() looks for to tell whether loot came
        // out.
        zombie.loot.add(new class_1799(ModItems.IO_BUS));
        zombie.method_5814(x, y, z);
        game.world.method_8649(zombie);
        return zombie;
    }

    private boolean dropped() {
        return game.world.getEntities().stream().anyMatch(e -> e instanceof class_1542 item
                && item.method_6983().method_31574(ModItems.IO_BUS));
    }

    private void tickUntil(BooleanSupplier done) {
        // Stops at the first tick the condition holds, after at most 100 ticks.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) game.tick(1);
        assertTrue(done.getAsBoolean(), "not within 100 ticks");
    }

    @Test
    void upgradesChangeRangeCostFireRateAccuracyAndShotsPerRound() {
        TurretBaseLogic logic = setUp(ModItems.TURRET_BASE_TIER_FIVE, true);
        put(ModItems.AMMO_BULLET, 64);
        // Deviation with no upgrades, kept to compare against after accuracy upgrades.
        double deviation = logic.getAccuracyDeviation(GUN);
        // A tier five base starts at range 16.
        assertEquals(16, logic.getTargetingSettings().getMaxRange());

        put(ModItems.UPGRADE_RANGE, 4);
        put(ModItems.UPGRADE_EFFICIENCY, 4);
        // Four range upgrades at 2 each: 16 + 8 = 24.
        assertEquals(16 + 4 * 2, logic.getTargetingSettings().getMaxRange());
        // Four efficiency upgrades at 10% each: 20 × 0.6 = 12 per shot.
        assertEquals(Math.round(20 * (1 - 4 * 0.1)), logic.getPowerPerShot(GUN));
        takeModules();
        // Removing the modules brings range and power back to their base values.
        assertEquals(16, logic.getTargetingSettings().getMaxRange());
        assertEquals(20, logic.getPowerPerShot(GUN));

        put(ModItems.UPGRADE_FIRE_RATE, 4);
        put(ModItems.UPGRADE_ACCURACY, 4);
        // Four fire-rate upgrades at 25% each double the rate: 5 / 2 = 2.5 ticks.
        assertEquals(5 / (1 + 4 * 0.25), logic.getFireCooldownTicks(GUN), 1e-9);
        assertTrue(logic.getAccuracyDeviation(GUN) < deviation);
        takeModules();

        // With one scattershot a round is two bullets, for two items and twice the energy.
        put(ModItems.UPGRADE_SCATTER_SHOT, 1);
        // Above the gun at y = 67 and four blocks south, where it can be targeted.
        zombie(0.5, 67, 4.5);
        tickUntil(() -> ammo() < 64);
        // 64 − 62 = 2 items for a single round.
        assertEquals(62, ammo());
        assertEquals(2, game.world.getEntities().stream().filter(BulletProjectile.class::isInstance).count());
        // Twice the single-shot cost: 2 × 20 = 40.
        assertEquals(40, logic.getPowerPerShot(GUN));
    }

    @Test
    void reactorBurnsRedstoneAndSolarPanelChargesByDayOnly() {
        TurretBaseLogic logic = setUp(ModItems.TURRET_BASE_TIER_TWO, false);
        put(class_1802.field_8725, 3);
        // At time of day 18000 nothing is generated without addons.
        game.world.method_29199(18000);
        game.tick(40);
        // The three items stay untouched in the ammo slots while no addon is present.
        assertEquals(0, logic.getEnergy().getAmount(), "no addon, no energy");

        put(ModItems.ADDON_REDSTONE_REACTOR, 1);
        put(ModItems.ADDON_SOLAR_PANEL, 1);
        game.tick(20);
        assertEquals(2, ammo());
        // One item burned for 50 in 20 ticks; the solar panel added nothing at time 18000.
        assertEquals(50, logic.getEnergy().getAmount());

        game.world.method_29199(6000);
        game.tick(20);
        assertEquals(1, ammo());
        // At time 6000 a second item adds 50 and the panel 20 ticks × 5 = 100: 50 + 50 + 100 =
        // 200.
        assertEquals(50 + 50 + 20 * 5, logic.getEnergy().getAmount());
    }

    @Test
    void concealerFakeDropsDamageAmpAndRecyclerActOnTurretKills() {
        setUp(ModItems.TURRET_BASE_TIER_TWO, true);
        put(ModItems.AMMO_BULLET, 64);
        class_2338 gunPos = POS.method_10093(class_2350.field_11036);
        put(ModItems.ADDON_CONCEALER, 1);
        // Fifty ticks with no target leave the gun concealed.
        game.tick(50);
        assertTrue(game.world.method_8320(gunPos).method_11654(TurretBlock.CONCEALED));

        // The gun deploys for a target; without fake drops its kill leaves no loot.
        class_1642 first = zombie(0.5, 67, 4.5);
        // Health set to 1 so a single hit kills.
        first.method_6033(1);
        tickUntil(first::method_29504);
        assertFalse(game.world.method_8320(gunPos).method_11654(TurretBlock.CONCEALED));
        assertTrue(game.world.getPlayedSounds().stream().anyMatch(s -> s.sound() == ModSounds.TURRET_DEPLOY));
        // One more tick before looking for loot on the ground.
        game.tick(1);
        assertFalse(dropped());

        // Two fake drops: loot, credited to a player holding a Looting I sword.
        put(ModItems.ADDON_FAKE_DROPS, 2);
        class_1642 second = zombie(0.5, 67, 4.5);
        second.method_6033(1);
        tickUntil(second::method_29504);
        game.tick(1);
        assertTrue(dropped());
        // The enchantment entry is looked up through the world's registry, then its level is read
        // from the killer's main-hand item.
        var looting = game.world.method_30349().method_30530(class_7924.field_41265).method_40290(class_1893.field_9110);
        assertEquals(1, class_1890.method_8225(looting, ((class_1657) killer).method_5998(class_1268.field_5808)));

        // Clears concealer and fake drops before the amp and recycler go in.
        takeModules();
        put(ModItems.ADDON_DAMAGE_AMP, 1);
        put(ModItems.ADDON_RECYCLER, 1);
        TurretSetting gun = OMTConfig.get().turrets.get(GUN);
        double chance = gun.recyclerNegateChance;
        // Set to 1.0 so every shot's ammo cost is negated and the count stays exact; the old value
        // is put back in finally.
        gun.recyclerNegateChance = 1.0;
        try {
            int before = ammo();
            class_1642 third = zombie(0.5, 67, 4.5);
            // Waits only for the first damage, not for a kill.
            tickUntil(() -> third.method_6032() < 20);
            // 2 damage plus 10% of 20 health, less the zombie's armour; 1.92 without the amp.
            assertTrue(third.method_6032() < 17, "health " + third.method_6032());
            assertTrue(game.world.getPlayedSounds().stream().anyMatch(s -> s.sound() == ModSounds.AMPED));
            // No ammo spent, since the recycler negated every shot.
            assertEquals(before, ammo());
        } finally {
            gun.recyclerNegateChance = chance;
        }
    }
}
