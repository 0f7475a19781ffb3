package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModDamageTypes;

/**
 * Energy bolt: on impact it bursts in a 2 block radius, half of the damage
 * ignoring armour. It vanishes without bursting after 30 ticks.
 */
public class PlasmaProjectile extends TurretProjectile {

    private static final int MAX_AGE = 30;
    private static final double RADIUS = 2.0;

    public PlasmaProjectile(class_1299<? extends PlasmaProjectile> type, class_1937 level) {
        super(type, level);
    }

    @Override
    protected TurretType getTurretType() {
        return TurretType.PLASMA_TURRET;
    }

    @Override
    protected float getDropPerTick() {
        return 0.01F;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The test is strictly greater than MAX_AGE, so removal happens once the age passes 30,
        // without a burst or any damage.
        if (!method_31481() && !method_37908().method_8608() && field_6012 > MAX_AGE) {
            method_31472();
        }
    }

    private void burst() {
        // move a little further along the flight path
        class_243 motion = method_18798();
        // The offset is motion times 0.8, so motion (1, 0, 0) shifts the bolt 0.8 blocks before
        // its motion is zeroed.
        method_5814(method_23317() + motion.field_1352 * 0.8, method_23318() + motion.field_1351 * 0.8,
                method_23321() + motion.field_1350 * 0.8);
        method_18799(class_243.field_1353);
        // Particles are sent only from a class_3218 level. The damage below is applied either way.
        if (method_37908() instanceof class_3218 serverLevel) {
            serverLevel.method_14199(class_2398.field_11240, method_23317(), method_23318(), method_23321(), 15,
                    1.0, 0.5, 1.0, 0.2);
            serverLevel.method_14199(class_2398.field_11237, method_23317(), method_23318(), method_23321(), 15,
                    1.0, 0.5, 1.0, 0.2);
        }
        for (class_1309 entity : method_37908().method_18467(class_1309.class, method_5829().method_1014(RADIUS))) {
            if (canDamage(entity)) {
                // The damage is split into equal halves, so 8 becomes 4 and 4. The timer reset in
                // TurretDamage.hurt lets the second half land.
                int damage = damageWithAmp(baseDamage(), entity);
                hurt(entity, ModDamageTypes.PLASMA, damage * 0.5F);
                hurt(entity, ModDamageTypes.PLASMA_ARMOR_BYPASS, damage * 0.5F);
            }
        }
        method_31472();
    }

    @Override
    protected void onHitEntity(class_1297 entity) {
        // When the turret may not hurt the entity, nothing happens and the bolt flies on.
        if (canDamage(entity)) {
            burst();
        }
    }

    @Override
    protected void onHitBlock(class_2680 state, class_2338 pos) {
        // burst only when close to the centre of the hit block
        if (class_243.method_24953(pos).method_1025(method_19538()) <= 0.5) {
            // The limit is a squared distance of 0.5 from the centre, about 0.7 blocks; a bolt
            // farther out does nothing.
            burst();
        }
    }

    @Override
    protected boolean isImmuneToExplosions() {
        return true;
    }
}
