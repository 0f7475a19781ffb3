package pellaren.openmodularturrets.entity.projectile;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.class_1657;
import net.minecraft.class_2338;

import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;

/**
 * Credits kills to the turret that fired: the projectile stamps its base
 * position on the damage source (see {@link TurretDamageSource}), so a
 * turret-caused death finds its base and bumps the counters of the base's
 * logic.
 */
public final class KillCounter {

    private KillCounter() {
    }

    public static void init() {
        // Each call registers another listener, so calling init twice would count each death
        // twice.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (!(source instanceof TurretDamageSource turretSource)) {
                return;
            }
            class_2338 basePos = turretSource.getBasePos();
            // A null base position or an unloaded one gives no credit.
            if (basePos == null || !entity.method_37908().method_8477(basePos)) {
                return;
            }
            // If the block there is no longer a turret base, nothing is counted.
            if (entity.method_37908().method_8321(basePos) instanceof TurretBaseBlockEntity base) {
                base.getLogic().increaseKillCounter();
                // Player deaths bump both the general counter and the player counter.
                if (entity instanceof class_1657) {
                    base.getLogic().increasePlayerKillCounter();
                }
            }
        });
    }
}
