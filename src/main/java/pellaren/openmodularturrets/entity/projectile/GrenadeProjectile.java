/*
 * Grenade turret round that explodes on the server once field_6012 reaches FUSE_TICKS. The first
 * damageable entity it touches cuts its motion to a fifth and sets field_6012 to
 * TICKS_AFTER_ENTITY_HIT, so it goes off sooner. A block hit only replaces its motion. Whether the
 * blast breaks blocks follows a config switch, and every damageable class_1309 within RADIUS takes
 * the damage split across two types.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3856;

import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModDamageTypes;
import pellaren.openmodularturrets.registry.ModItems;

/**
 * Grenade that explodes once its fuse runs out; hitting an entity slows it
 * down and shortens the remaining fuse.
 */
public class GrenadeProjectile extends TurretProjectile implements class_3856 {

    private static final int FUSE_TICKS = 29;
    /**
     * Setting field_6012 to 25 leaves a gap of 4 to FUSE_TICKS. A count already above 25 is moved
     * back to 25.
     */
    private static final int TICKS_AFTER_ENTITY_HIT = 25;
    private static final double RADIUS = 3.0;

    /**
     * Set on the first damageable entity hit, so later contacts neither slow the grenade again nor
     * reset its count.
     */
    private boolean hitEntity;

    public GrenadeProjectile(class_1299<? extends GrenadeProjectile> type, class_1937 level) {
        super(type, level);
    }

    @Override
    public class_1799 method_7495() {
        return new class_1799(ModItems.AMMO_GRENADE);
    }

    @Override
    protected TurretType getTurretType() {
        return TurretType.GRENADE_TURRET;
    }

    @Override
    protected float getDropPerTick() {
        return 0.03F;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!method_31481() && !method_37908().method_8608() && field_6012 >= FUSE_TICKS) {
            explode();
        }
    }

    private void explode() {
        boolean destroyBlocks = OMTConfig.get().turrets.canGrenadesDestroyBlocks;
        // With block breaking enabled, the power is 1.4 and the field_40891 mode is used;
        // otherwise a 0.1 blast with field_40888 is made.
        method_37908().method_8437(null, method_23317(), method_23318(), method_23321(), destroyBlocks ? 1.4F : 0.1F,
                destroyBlocks ? class_1937.class_7867.field_40891 : class_1937.class_7867.field_40888);

        for (class_1309 entity : method_37908().method_18467(class_1309.class, method_5829().method_1014(RADIUS))) {
            if (canDamage(entity)) {
                // Damage is computed per target before the split, so 10 becomes 9 of GRENADE and 1
                // of GRENADE_ARMOR_BYPASS.
                int damage = damageWithAmp(baseDamage(), entity);
                // 90% normal (armour applies), 10% bypassing armour
                hurt(entity, ModDamageTypes.GRENADE, damage * 0.9F);
                hurt(entity, ModDamageTypes.GRENADE_ARMOR_BYPASS, damage * 0.1F);
            }
        }
        method_31472();
    }

    @Override
    protected void onHitEntity(class_1297 entity) {
        if (hitEntity || !canDamage(entity)) {
            return;
        }
        // slow down and explode shortly after the first entity hit
        class_243 motion = method_18798();
        // Each component is scaled by 0.2, so motion (1.0, 0.5, -0.5) becomes (0.2, 0.1, -0.1).
        method_18800(motion.field_1352 * 0.2, motion.field_1351 * 0.2, motion.field_1350 * 0.2);
        field_6007 = true;
        hitEntity = true;
        field_6012 = TICKS_AFTER_ENTITY_HIT;
    }

    @Override
    protected void onHitBlock(class_2680 state, class_2338 pos) {
        method_18799(class_243.field_1353);
    }

    @Override
    protected boolean isImmuneToExplosions() {
        return true;
    }
}
