/*
 * Machine gun bullet: an entity hit deals amplified base damage of the BULLET type, while a block
 * hit plays BULLET_HIT at method_24515() before method_31472.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3419;

import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModDamageTypes;
import pellaren.openmodularturrets.registry.ModSounds;

/**
 * Machine gun bullet; plays a hit sound when it strikes a block.
 */
public class BulletProjectile extends TurretProjectile {

    public BulletProjectile(class_1299<? extends BulletProjectile> type, class_1937 level) {
        super(type, level);
    }

    @Override
    protected TurretType getTurretType() {
        return TurretType.MACHINE_GUN_TURRET;
    }

    @Override
    protected float getDropPerTick() {
        return 0.0F;
    }

    @Override
    protected void onHitEntity(class_1297 entity) {
        // Entities the turret may not damage are ignored without calling method_31472.
        if (!canDamage(entity)) {
            return;
        }
        hurt(entity, ModDamageTypes.BULLET, damageWithAmp(baseDamage(), entity));
        method_31472();
    }

    @Override
    protected void onHitBlock(class_2680 state, class_2338 pos) {
        // Volume comes from the turretSoundVolume config value, read on every hit. Pitch is the
        // value drawn from field_5974 plus 0.5.
        method_37908().method_8396(null, method_24515(), ModSounds.BULLET_HIT, class_3419.field_15256,
                (float) OMTConfig.get().turrets.turretSoundVolume, field_5974.method_43057() + 0.5F);
        method_31472();
    }
}
