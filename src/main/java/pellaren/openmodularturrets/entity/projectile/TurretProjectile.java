package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2945;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5321;
import net.minecraft.class_8110;

import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.compat.VersionCompat;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.turret.TurretType;

import org.jetbrains.annotations.Nullable;

/**
 * Base for turret projectiles. A projectile travels in a straight line,
 * hit-scans its path each tick (so fast shots don't tunnel through thin walls
 * or entities), and ends at the first hit.
 */
public abstract class TurretProjectile extends class_1676 {

    /**
     * Lifetime in ticks; after this the server removes the projectile even if it hit nothing.
     */
    private static final int MAX_AGE = 40;

    @Nullable
    private class_2338 basePos;
    private int ampLevel;
    // NO_LOOT until a turret base has been set.
    private int lootingLevel = TurretBaseLogic.NO_LOOT;

    protected TurretProjectile(class_1299<? extends TurretProjectile> type, class_1937 level) {
        super(type, level);
    }

    /** Tells this projectile which turret fired it, for damage and attribution. */
    public void setBase(TurretBaseBlockEntity base) {
        this.basePos = base.method_11016();
        this.ampLevel = base.getLogic().getDamageAmpLevel();
        // The base's Looting level is capped at the level's maximum Looting level.
        this.lootingLevel = base.getLogic().getLootingLevel(VersionCompat.maxLootingLevel(method_37908()));
    }

    protected abstract TurretType getTurretType();

    /** Downward speed added each tick unless the projectile has no gravity. */
    protected abstract float getDropPerTick();

    protected abstract void onHitEntity(class_1297 entity);

    protected abstract void onHitBlock(class_2680 state, class_2338 pos);

    @Override
    public void method_5773() {
        super.method_5773();

        // Only the server discards, so the client never removes a projectile the server still
        // considers alive.
        if (!method_37908().method_8608() && this.field_6012 > MAX_AGE) {
            method_31472();
            return;
        }

        class_243 position = method_19538();
        class_243 motion = method_18798();

        if (!method_37908().method_8608()) {
            // The box is grown by 1.2 times this tick's motion, slightly past the next position,
            // so an entity at the edge of the path still counts.
            class_238 possibleHits = method_5829().method_18804(motion.method_1021(1.2));
            for (class_1297 entity : method_37908().method_8333(this, possibleHits,
                    e -> e.method_5863() && !e.method_7325())) {
                onHitEntity(entity);
                // Stop once a hit has removed the projectile, so one shot cannot also hit later
                // entities or a block.
                if (method_31481()) return;
            }

            // The ray runs from the current position to the next one, which catches blocks that a
            // single per-tick step would skip over.
            class_3965 blockHit = method_37908().method_17742(new class_3959(position,
                    position.method_1019(motion), class_3959.class_3960.field_17558,
                    class_3959.class_242.field_1348, this));
            if (blockHit.method_17783() == class_239.class_240.field_1332) {
                class_2680 state = method_37908().method_8320(blockHit.method_17777());
                // A turret block on the path is ignored and the projectile keeps flying through
                // it.
                if (!(state.method_26204() instanceof TurretBlock)) { // never hit other turrets
                    onHitBlock(state, blockHit.method_17777());
                    if (method_31481()) return;
                }
            }
        }

        // The move uses the motion from before this tick's drag and gravity; the updated motion
        // only takes effect next tick.
        method_33574(position.method_1019(motion));
        class_243 delta = method_18798();
        method_26962();

        // In water the speed falls to 80% per tick instead of 99%, so shots slow sharply
        // underwater.
        double drag = method_5799() ? 0.8 : 0.99;
        // Bubble particles are client-only and are drawn slightly behind the projectile along its
        // motion.
        if (method_5799() && method_37908().method_8608()) {
            for (int i = 0; i < 4; i++) {
                method_37908().method_8406(class_2398.field_11247,
                        method_23317() - delta.field_1352 * 0.25, method_23318() - delta.field_1351 * 0.25,
                        method_23321() - delta.field_1350 * 0.25, delta.field_1352, delta.field_1351, delta.field_1350);
            }
        }
        delta = delta.method_1021(drag);
        if (!method_5740()) {
            // Drop is subtracted after drag, so for example with drop 0.05 a still shot reaches
            // -0.05 after one tick and -0.0995 after two.
            delta = delta.method_1023(0.0, getDropPerTick(), 0.0);
        }
        method_18799(delta);
    }

    /** Adds the turret's Damage Amplifier bonus, scaled by the target's current health. */
    protected int damageWithAmp(int damage, class_1297 target) {
        // The bonus is the target's whole health times damageAmp times ampLevel, truncated. For
        // example, 20 health, 0.1 amp and level 2 add 4.
        if (ampLevel > 0 && target instanceof class_1309 living) {
            damage += (int) ((int) living.method_6032()
                    * (OMTConfig.get().turrets.get(getTurretType()).damageAmp * ampLevel));
        }
        return damage;
    }

    protected int baseDamage() {
        return OMTConfig.get().turrets.get(getTurretType()).baseDamage;
    }

    /**
     * Deals {@code amount} of {@code type} to {@code target} attributed to the
     * turret, with Looting applied — see {@link TurretDamage#hurt}.
     */
    protected void hurt(class_1297 target, class_5321<class_8110> type, float amount) {
        TurretDamage.hurt(method_37908(), target, type, amount, this, basePos, lootingLevel);
    }

    /** Whether this projectile may damage {@code target}. */
    protected boolean canDamage(class_1297 target) {
        return TurretDamage.canDamage(method_37908(), basePos, target);
    }

    /** Whether this projectile survives explosions. */
    protected boolean isImmuneToExplosions() {
        return false;
    }

    @Override
    public boolean method_5659(class_1927 explosion) {
        return isImmuneToExplosions() || super.method_5659(explosion);
    }

    public boolean method_31746() {
        return false;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }
}
