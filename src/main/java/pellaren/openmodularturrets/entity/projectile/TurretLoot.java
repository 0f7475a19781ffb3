package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

/**
 * The loot rule for turret kills, applied by LivingEntityMixin on top of Minecraft's own.
 */
public final class TurretLoot {

    private TurretLoot() {
    }

    /**
     * False only for turret damage that carries no looting level (-1). Every other death, by a
     * turret or not, drops loot as Minecraft decides.
     */
    public static boolean mayDropLoot(class_1309 entity, class_1282 source) {
        // A source that is not a TurretDamageSource always gives true. For turret damage, the
        // result is exactly allowsLoot().
        return !(source instanceof TurretDamageSource turretSource) || turretSource.allowsLoot();
    }
}
