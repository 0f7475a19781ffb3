package pellaren.openmodularturrets.entity.projectile;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_8110;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.base.LivingTargetEntity;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.security.PlayerIdentity;
import pellaren.openmodularturrets.core.security.TrustManager;
import pellaren.openmodularturrets.security.PlayerAdapter;

import org.jetbrains.annotations.Nullable;

/**
 * Applies turret damage to entities: trust rules and looting for
 * non-player targets.
 */
public final class TurretDamage {

    private TurretDamage() {
    }

    /**
     * Hurts the entity with a {@link TurretDamageSource} carrying the turret base
     * position. A lootingLevel of -1 disables loot.
     *
     * <p>Resets the target's invulnerability timer afterwards so that rapid
     * successive projectile hits are not ignored.</p>
     */
    public static void hurt(class_1937 level, class_1297 target, class_5321<class_8110> type, float amount,
                            @Nullable class_1297 direct, @Nullable class_2338 basePos, int lootingLevel) {
        // Zero or negative amounts return before any damage and before the timer reset.
        if (amount <= 0) {
            return;
        }
        class_1657 looter = null;
        // A looter is made only for non-player targets on a server level with looting enabled. It
        // is passed as the causing entity, and is null otherwise.
        if (lootingLevel != TurretBaseLogic.NO_LOOT && !(target instanceof class_1657)
                && level instanceof class_3218 serverLevel) {
            looter = TurretKiller.withLooting(serverLevel, lootingLevel);
        }
        target.method_5643(TurretDamageSource.of(level, type, direct, looter, basePos, lootingLevel), amount);
        target.field_6008 = 0;
    }

    /**
     * Whether the turret tied to basePos may hurt the entity: players and
     * owned mobs are checked against the base's trust manager (without a
     * loaded base they are never hurt); anything else is fair game.
     * Projectiles of any turret are never valid targets.
     */
    public static boolean canDamage(class_1937 level, @Nullable class_2338 basePos, class_1297 entity) {
        // This is checked first, so turret projectiles are excluded even when no base is loaded.
        if (entity instanceof TurretProjectile) {
            return false;
        }
        Optional<TrustManager> trust = trustManager(level, basePos);
        if (entity instanceof class_1657 player) {
            return trust.map(t -> t.canDamagePlayer(PlayerAdapter.identity(player))).orElse(false);
        }
        // Unowned living entities and non-living entities fall through to true.
        if (entity instanceof class_1309 living) {
            Optional<PlayerIdentity> owner = new LivingTargetEntity(living).getOwner();
            if (owner.isPresent()) {
                return trust.map(t -> t.canDamagePlayer(owner.get())).orElse(false);
            }
        }
        return true;
    }

    private static Optional<TrustManager> trustManager(class_1937 level, @Nullable class_2338 basePos) {
        // Empty when basePos is null, when it is not loaded, or when the block entity there is not
        // a turret base. In those cases players and owned mobs are refused.
        if (basePos != null && level.method_8477(basePos)) {
            return level.method_8321(basePos) instanceof TurretBaseBlockEntity base
                    ? Optional.of(base.getTrustManager()) : Optional.empty();
        }
        return Optional.empty();
    }
}
