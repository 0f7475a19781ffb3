/*
 * Incendiary turret ammo. On an entity or block hit, it hurts every damageable class_1309 near the
 * projectile, using RADIUS to widen the search box, sets each one alight for FIRE_SECONDS, then
 * calls method_31472. Both hit paths funnel into burnArea with one damage value that is reused for
 * every target.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3856;

import pellaren.openmodularturrets.compat.VersionCompat;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModDamageTypes;
import pellaren.openmodularturrets.registry.ModItems;

/**
 * Blazing clay ammo: bursts on impact setting everything in a 5 block radius
 * on fire for 5 seconds. It is displayed as {@link ModItems#AMMO_BLAZING_CLAY}.
 */
public class BlazingClayProjectile extends TurretProjectile implements class_3856 {

    private static final double RADIUS = 5.0;
    private static final int FIRE_SECONDS = 5;

    public BlazingClayProjectile(class_1299<? extends BlazingClayProjectile> type, class_1937 level) {
        super(type, level);
    }

    @Override
    public class_1799 method_7495() {
        // A new stack of AMMO_BLAZING_CLAY is built on each call.
        return new class_1799(ModItems.AMMO_BLAZING_CLAY);
    }

    @Override
    protected TurretType getTurretType() {
        return TurretType.INCENDIARY_TURRET;
    }

    @Override
    protected float getDropPerTick() {
        return 0.0F;
    }

    @Override
    protected void onHitEntity(class_1297 entity) {
        if (!canDamage(entity)) {
            return;
        }
        // The amplification is computed against the struck entity only. That same number is dealt
        // to every target in the area and is not recomputed per target.
        burnArea(damageWithAmp(baseDamage(), entity));
    }

    @Override
    protected void onHitBlock(class_2680 state, class_2338 pos) {
        // A block hit has no entity to amplify against, so plain baseDamage is used.
        burnArea(baseDamage());
    }

    private void burnArea(int damage) {
        for (class_1309 target : method_37908().method_18467(class_1309.class, method_5829().method_1014(RADIUS))) {
            if (canDamage(target)) {
                hurt(target, ModDamageTypes.BLAZING_CLAY, damage);
                VersionCompat.setOnFire(target, FIRE_SECONDS);
            }
        }
        method_31472();
    }
}
