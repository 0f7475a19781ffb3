/*
 * Disposable turret projectile that carries its ammo item as a separate item entity. An entity hit
 * adds that item's AmmoRules bonus to the base damage. Because removeItemWithProjectile is true,
 * the method_5650 override also removes the carried item entity.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.inventory.AmmoRules;
import pellaren.openmodularturrets.registry.ModDamageTypes;

/**
 * Projectile of the disposable turret: carries its ammo item, whose damage
 * bonus is added to the base damage, and removes the carried item together
 * with itself.
 */
public class DisposableProjectile extends ItemCarryingProjectile {

    public DisposableProjectile(class_1299<? extends DisposableProjectile> type, class_1937 level) {
        super(type, level);
    }

    @Override
    protected TurretType getTurretType() {
        return TurretType.DISPOSABLE_TURRET;
    }

    @Override
    protected float getDropPerTick() {
        return 0.03F;
    }

    @Override
    protected boolean removeItemWithProjectile() {
        return true;
    }

    @Override
    protected void onHitEntity(class_1297 entity) {
        if (!canDamage(entity)) {
            return;
        }
        // The bonus is added before amplification: a base of 4 with a bonus of 2 gives 6, which
        // damageWithAmp then scales for the target. getItem returns the single-count copy made in
        // setItem.
        int damage = baseDamage() + AmmoRules.getDisposableAmmoDamageBonus(getItem());
        hurt(entity, ModDamageTypes.DISPOSABLE, damageWithAmp(damage, entity));
        method_31472();
    }

    @Override
    protected void onHitBlock(class_2680 state, class_2338 pos) {
        method_31472();
    }
}
