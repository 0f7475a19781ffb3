/*
 * Potato cannon projectile that carries an item entity. Because removeItemWithProjectile is false,
 * removal through method_5650 leaves that item in the world. Only the hit handlers remove it,
 * explicitly with removeItem before method_31472.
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
 * Potato fired by the potato cannon: the carried item is removed on impact,
 * but left in the world when the projectile is removed otherwise.
 */
public class PotatoProjectile extends ItemCarryingProjectile {

    public PotatoProjectile(class_1299<? extends PotatoProjectile> type, class_1937 level) {
        super(type, level);
    }

    @Override
    protected TurretType getTurretType() {
        return TurretType.POTATO_CANNON_TURRET;
    }

    @Override
    protected float getDropPerTick() {
        return 0.03F;
    }

    @Override
    protected boolean removeItemWithProjectile() {
        return false;
    }

    @Override
    protected void onHitEntity(class_1297 entity) {
        // An entity the turret may not damage leaves both the projectile and its carried item
        // untouched.
        if (!canDamage(entity)) {
            return;
        }
        hurt(entity, ModDamageTypes.POTATO, damageWithAmp(baseDamage(), entity));
        removeItem();
        method_31472();
    }

    @Override
    protected void onHitBlock(class_2680 state, class_2338 pos) {
        // Block hits always remove the carried item, with no damage check.
        removeItem();
        method_31472();
    }
}
