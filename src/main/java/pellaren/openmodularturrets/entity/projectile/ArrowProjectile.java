/*
 * Crossbow turret arrow: an entity it may damage takes amplified base damage of the ARROW type,
 * and both that entity hit and any block hit end in method_31472.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModDamageTypes;

/**
 * Arrow fired by the crossbow turret; it is discarded on any hit.
 */
public class ArrowProjectile extends TurretProjectile {

    public ArrowProjectile(class_1299<? extends ArrowProjectile> type, class_1937 level) {
        super(type, level);
    }

    @Override
    protected TurretType getTurretType() {
        return TurretType.CROSSBOW_TURRET;
    }

    @Override
    protected float getDropPerTick() {
        return 0.03F;
    }

    @Override
    protected void onHitEntity(class_1297 entity) {
        // An entity the turret may not damage is skipped entirely, so method_31472 is not called
        // for it, unlike on a block hit.
        if (!canDamage(entity)) {
            return;
        }
        hurt(entity, ModDamageTypes.ARROW, damageWithAmp(baseDamage(), entity));
        method_31472();
    }

    @Override
    protected void onHitBlock(class_2680 state, class_2338 pos) {
        method_31472();
    }
}
