package pellaren.openmodularturrets.blockentity.turret;

import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.fabricmc.fabric.api.transfer.v1.item.ItemVariant;
import net.fabricmc.fabric.api.transfer.v1.transaction.Transaction;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;

import pellaren.openmodularturrets.Game;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModItems;

import team.reborn.energy.api.EnergyStorage;

/** An owner's base at (0, 64, 0) with one turret on its top face, as a player builds it. */
abstract class TurretFixture {
    /**
     * The array is indexed by tier minus 1, so tier 1 is at index 0.
     */
    private static final class_1747[] BASES = {ModItems.TURRET_BASE_TIER_ONE, ModItems.TURRET_BASE_TIER_TWO,
            ModItems.TURRET_BASE_TIER_THREE, ModItems.TURRET_BASE_TIER_FOUR, ModItems.TURRET_BASE_TIER_FIVE};

    final Game game = new Game();
    final class_2338 pos = new class_2338(0, 64, 0);
    /**
     * The owner joins as the fields are set up, so every test has an owner before turret() is
     * called.
     */
    final class_3222 owner = game.join("Owner");

    @AfterEach
    void leave() {
        game.leave();
    }

    /**
     * The owner (standing near by) places a base of the tier the type needs, puts the turret on top, and
     * another mod fills the base with energy and the turret's ammo.
     */
    TurretBaseBlockEntity turret(TurretType type) {
        // The owner stands near the base before anything is placed.
        owner.method_5814(-2.5, 64, -2.5);
        game.place(owner, BASES[type.getRequiredBaseTier() - 1], pos);
        // One tick lets the placed base settle before the turret goes on it.
        game.tick(1);
        // Sneaking makes the use place the turret on the top face instead of opening the base's
        // menu.
        owner.method_5660(true);
        game.use(owner, new class_1799(ModItems.TURRETS.get(type)), pos, class_2350.field_11036);
        owner.method_5660(false);
        // Energy and ammo go in under one outer transaction, and nothing counts until commit.
        try (Transaction t = Transaction.openOuter()) {
            EnergyStorage energy = EnergyStorage.SIDED.find(game.world, pos, class_2350.field_11043);
            // Inserting is repeated until it returns 0, because each call is capped at the base's
            // rate.
            while (energy.insert(1_000_000, t) > 0) {
                // fills at the base's insert rate
            }
            // Types with no ammo get only energy.
            type.getAmmo().ifPresent(ammo -> ItemStorage.SIDED.find(game.world, pos, class_2350.field_11043)
                    .insert(ItemVariant.of(ammoItem(ammo)), 64, t));
            t.commit();
        }
        // The base is returned, not the turret above it.
        return (TurretBaseBlockEntity) game.world.method_8321(pos);
    }

    static class_1792 ammoItem(AmmoType ammo) {
        return switch (ammo) {
            case DISPOSABLE -> class_1802.field_20412; // cobblestone, bonus 1
            case POTATO -> class_1802.field_8567;
            case ARROW -> class_1802.field_8107;
            case BULLET -> ModItems.AMMO_BULLET;
            case BLAZING_CLAY -> ModItems.AMMO_BLAZING_CLAY;
            case GRENADE -> ModItems.AMMO_GRENADE;
            case ROCKET -> ModItems.AMMO_ROCKET;
            case FERRO_SLUG -> ModItems.AMMO_FERRO_SLUG;
        };
    }

    <T extends class_1309> T spawn(class_1299<T> type, double x, double y, double z) {
        T mob = type.method_5883(game.world);
        mob.method_5814(x, y, z);
        game.world.method_8649(mob);
        return mob;
    }

    /** Ticks until the condition holds, at most max ticks; whether it came to hold. */
    boolean tickUntil(BooleanSupplier condition, int max) {
        // The condition is checked before each tick, so no tick passes if it already holds.
        for (int i = 0; i < max && !condition.getAsBoolean(); i++) {
            game.tick(1);
        }
        // It is checked once more at the end, so a condition that comes to hold on the last tick
        // still counts.
        return condition.getAsBoolean();
    }

    static boolean hurt(class_1309 mob) {
        // Hurt means health below max, so a mob that has healed back to full reads as unhurt.
        return mob.method_6032() < mob.method_6063();
    }
}
