/*
 * Rocket turret round that explodes on a block hit, or on hitting a damageable entity, and hurts
 * class_1309 targets within RADIUS. With canRocketsHome on, each server tick re-aims it at the
 * entity from setTarget and removes it when that entity is null or fails method_5805. On the
 * client it spawns a particle trail instead. Both steps run before super.method_5773.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;

import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModDamageTypes;

import org.jetbrains.annotations.Nullable;

/**
 * Rockets: exploding projectile dealing its damage in a 5 block radius.
 * When homing is enabled in the config they steer towards their target.
 */
public class RocketProjectile extends TurretProjectile {

    private static final double RADIUS = 5.0;
    /**
     * Passed to method_7485 on each homing tick, alongside 0.0F.
     */
    private static final float HOMING_SPEED = 0.24F;

    private @Nullable class_1297 target;

    public RocketProjectile(class_1299<? extends RocketProjectile> type, class_1937 level) {
        super(type, level);
    }

    /** The entity the rocket homes in on when homing is enabled. */
    public void setTarget(@Nullable class_1297 target) {
        this.target = target;
    }

    @Override
    protected TurretType getTurretType() {
        return TurretType.ROCKET_TURRET;
    }

    @Override
    protected float getDropPerTick() {
        return 0.0F;
    }

    @Override
    public void method_5773() {
        if (!method_37908().method_8608() && OMTConfig.get().turrets.canRocketsHome) {
            // remove the rocket once its target is missing or dead
            if (target == null || !target.method_5805()) {
                method_31472();
                return;
            }
            // The vertical aim is the target's y plus method_5751() minus 1.1, measured from the
            // rocket's own y.
            method_7485(target.method_23317() - method_23317(),
                    target.method_23318() + target.method_5751() - 1.1F - method_23318(),
                    target.method_23321() - method_23321(), HOMING_SPEED, 0.0F);
        }
        if (method_37908().method_8608()) { // particle trail on the client only
            // i runs from 0 to 20 inclusive, so 21 particles are spawned per client tick. Each one
            // is offset on every axis by a method_43059 value divided by 10.
            for (int i = 0; i <= 20; i++) {
                method_37908().method_8406(class_2398.field_11251,
                        method_23317() + field_5974.method_43059() / 10,
                        method_23318() + field_5974.method_43059() / 10,
                        method_23321() + field_5974.method_43059() / 10, 0, 0, 0);
            }
        }
        super.method_5773();
    }

    private void explode() {
        boolean destroyBlocks = OMTConfig.get().turrets.canRocketsDestroyBlocks;
        method_37908().method_8437(null, method_23317(), method_23318(), method_23321(), destroyBlocks ? 2.3F : 0.1F,
                destroyBlocks ? class_1937.class_7867.field_40891 : class_1937.class_7867.field_40888);

        for (class_1309 entity : method_37908().method_18467(class_1309.class, method_5829().method_1014(RADIUS))) {
            // Damage is recomputed for every entity in range, because damageWithAmp takes the
            // target.
            int damage = damageWithAmp(baseDamage(), entity);
            // With canRocketsHurtEnderDragon on, a class_1510 skips canDamage and hurt: the damage
            // is subtracted from method_6032 through method_6033, and field_6008 is zeroed. With
            // it off, a class_1510 goes through the canDamage branch like any other entity.
            if (OMTConfig.get().turrets.canRocketsHurtEnderDragon && entity instanceof class_1510) {
                entity.method_6033(entity.method_6032() - damage);
                entity.field_6008 = 0;
            } else if (canDamage(entity)) {
                hurt(entity, ModDamageTypes.ROCKET, damage);
            }
        }
        method_31472();
    }

    @Override
    protected void onHitEntity(class_1297 entity) {
        // A non-damageable entity causes no explosion, whereas a block hit always explodes.
        if (canDamage(entity)) {
            explode();
        }
    }

    @Override
    protected void onHitBlock(class_2680 state, class_2338 pos) {
        explode();
    }
}
