package pellaren.openmodularturrets.blockentity.turret;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_7225;

import pellaren.openmodularturrets.block.turret.TurretBlock;
import pellaren.openmodularturrets.blockentity.TurretBaseBlockEntity;
import pellaren.openmodularturrets.blockentity.base.LivingTargetEntity;
import pellaren.openmodularturrets.compat.CompatBlockEntity;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.base.AmmoDraw;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.turret.TurretMath;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.Face;
import pellaren.openmodularturrets.core.world.Vector3;
import pellaren.openmodularturrets.entity.projectile.TurretProjectile;
import pellaren.openmodularturrets.registry.ModBlockEntities;
import pellaren.openmodularturrets.registry.ModSounds;

import org.jetbrains.annotations.Nullable;

/**
 * A turret attached to a base. This class holds the aim, which is synced
 * to the clients for rendering, and, on the server, the shooting: the
 * {@link TurretBaseBlockEntity} behind it supplies energy, ammo, upgrades
 * and the current target.
 */
public class TurretBlockEntity extends CompatBlockEntity {
    /** Ticks without a target before a concealing turret hides again. */
    private static final int CONCEAL_AFTER_TICKS = 40;
    /** How often the aim is re-broadcast to the clients, in ticks. */
    private static final int SYNC_INTERVAL = 5;
    /** Aim changes smaller than this don't need traffic, in degrees. */
    private static final float SYNC_THRESHOLD_DEGREES = 0.5f;
    /** How far a client turret turns towards the synced aim each tick. */
    private static final float CLIENT_TURN_RATE = 0.5f;

    private int ticksSinceShot;
    private int ticksWithoutTarget;
    private boolean playedDeploy;
    private float yaw;
    private float pitch;
    private float syncedYaw;
    private float syncedPitch;
    private int ticksSinceSync;
    /** The ammo drawn for the current shot, if the turret needs any. */
    @Nullable
    private AmmoDraw lastAmmo;

    /** Last tick's target position, for lead calculation. */
    private int trackedTargetId = -1;
    @Nullable
    private class_243 trackedTargetPos;

    /** Client-side smoothed aim, driven towards the synced aim. */
    private float renderYaw;
    private float renderPitch;
    private float prevRenderYaw;
    private float prevRenderPitch;
    private boolean renderInitialised;

    public TurretBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.TURRET, pos, state);
    }

    public TurretType getTurretType() {
        return ((TurretBlock) method_11010().method_26204()).getTurretType();
    }

    public class_2350 getFacing() {
        return method_11010().method_11654(TurretBlock.FACING);
    }

    public Face getFace() {
        return Face.valueOf(getFacing().name());
    }

    public class_2338 getBasePos() {
        return field_11867.method_10093(getFacing().method_10153());
    }

    public Optional<TurretBaseBlockEntity> getBase() {
        if (field_11863 != null && field_11863.method_8477(getBasePos())) {
            // getBasePos is recomputed here, and a loaded position holding some other kind of
            // block entity yields an empty result.
            return field_11863.method_8321(getBasePos()) instanceof TurretBaseBlockEntity base
                    ? Optional.of(base) : Optional.empty();
        }
        return Optional.empty();
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public static void serverTick(class_1937 level, class_2338 pos, class_2680 state, TurretBlockEntity turret) {
        // Without a loaded base that supports it, the turret breaks off
        // and drops.
        class_2338 basePos = turret.getBasePos();
        // If the base's chunk is not loaded, the tick does nothing. This keeps a turret from
        // breaking just because its base is outside the loaded area.
        if (!level.method_8477(basePos)) {
            return;
        }
        Optional<TurretBaseBlockEntity> base = turret.getBase();
        TurretType type = turret.getTurretType();
        if (base.isEmpty() || !base.get().getLogic().supportsTurret(type)) {
            // The true argument makes the destroyed turret drop as an item.
            level.method_22352(pos, true);
            return;
        }

        // These counters advance on every tick, even while the base is inactive.
        turret.ticksSinceShot++;
        turret.ticksSinceSync++;

        TurretBaseLogic logic = base.get().getLogic();
        if (logic.isActive()) {
            // Only targets that wrap a living entity are engaged; any other target is treated as
            // no target.
            Optional<class_1297> target = logic.getTarget(turret.getFace())
                    .filter(LivingTargetEntity.class::isInstance)
                    .map(t -> ((LivingTargetEntity) t).getEntity());

            turret.updateConcealment(logic, target.isPresent());
            target.ifPresentOrElse(turret::engage, turret::forgetTarget);
        } else {
            turret.forgetTarget();
        }

        turret.syncAimIfChanged();
    }

    /** Take aim at the target and fire if everything is in place. */
    private void engage(class_1297 target) {
        TurretWeapon weapon = TurretWeapon.of(getTurretType());
        class_243 centre = class_243.method_24953(field_11867);

        if (weapon.kind().aims()) {
            // The aim points at the target's eye height and is clamped by TurretMath.limit.
            // Weapons whose kind does not aim keep their previous angles.
            Vector3 toEyes = new Vector3(
                    target.method_23317() - centre.field_1352,
                    target.method_23320() - centre.field_1351,
                    target.method_23321() - centre.field_1350);
            var angles = TurretMath.limit(TurretMath.anglesFor(getFace(), toEyes));
            yaw = angles.yaw();
            pitch = angles.pitch();
        }

        class_243 position = target.method_19538();
        // Velocity is the movement since last tick, in blocks per tick. It counts as zero on the
        // first tick after a target switch, so the lead is not thrown off by the jump between two
        // targets.
        Vector3 velocity = trackedTargetId == target.method_5628() && trackedTargetPos != null
                ? new Vector3(
                position.field_1352 - trackedTargetPos.field_1352,
                position.field_1351 - trackedTargetPos.field_1351,
                position.field_1350 - trackedTargetPos.field_1350)
                : Vector3.ZERO;
        trackedTargetId = target.method_5628();
        trackedTargetPos = position;

        switch (weapon.kind()) {
            case PROJECTILE -> {
                // Aim for the body, not the feet.
                Vector3 toBody = new Vector3(
                        target.method_23317() - centre.field_1352,
                        target.method_23318() + target.method_17682() * 0.5 - centre.field_1351,
                        target.method_23321() - centre.field_1350);
                var lead = TurretMath.lead(toBody, velocity, weapon.leadWithGravity());
                Vector3 direction = lead.direction();
                // fire checks for readiness and pays for the shot itself through beginShot. The
                // projectile branch therefore doesn't call beginShot here, which would charge the
                // shot twice.
                fire(new class_243(direction.x(), direction.y(), direction.z()),
                        lead.speedFactor(), target);
            }
            case RAY -> beginShot().ifPresent(base -> {
                Vector3 up = Vector3.of(getFace());
                // Rays are traced from 0.1 blocks along the face normal, and the arc beam is drawn
                // from 0.5 blocks out, at the barrel tip.
                class_243 origin = centre.method_1031(up.x() * 0.1, up.y() * 0.1, up.z() * 0.1);
                class_243 tip = centre.method_1031(up.x() * 0.5, up.y() * 0.5, up.z() * 0.5);
                RayWeapons.shoot(this, base, target, origin, tip);
            });
            case EFFECT -> beginShot().ifPresent(base -> {
                EffectWeapons.fire(this, base, target);
            });
            default -> {
            }
        }
    }

    private void forgetTarget() {
        trackedTargetId = -1;
        trackedTargetPos = null;
    }

    /** Broadcast the aim so clients can smoothly move the drawn model. */
    private void syncAimIfChanged() {
        // Even when the aim changes, updates go out at most once every SYNC_INTERVAL ticks.
        if (ticksSinceSync < SYNC_INTERVAL) {
            return;
        }
        // Yaw is compared through angleDifference so that the wrap between -180 and 180 is not
        // mistaken for a large turn. Pitch does not wrap, so a plain difference is enough.
        if (Math.abs(TurretMath.angleDifference(syncedYaw, yaw)) > SYNC_THRESHOLD_DEGREES
                || Math.abs(pitch - syncedPitch) > SYNC_THRESHOLD_DEGREES) {
            syncedYaw = yaw;
            syncedPitch = pitch;
            ticksSinceSync = 0;

            // Only sent when the aim has noticeably changed.
            syncToClient();
        }
    }

    /**
     * A concealing turret stays hidden until it has a target, and hides
     * again after a while without one.
     */
    private void updateConcealment(TurretBaseLogic logic, boolean hasTarget) {
        boolean concealed = method_11010().method_11654(TurretBlock.CONCEALED);
        // When concealment is switched off on the base, a turret that is still concealed is
        // revealed right away.
        if (!logic.isConcealingTurrets()) {
            if (concealed) {
                setConcealed(false);
            }
            return;
        }

        if (hasTarget) {
            ticksWithoutTarget = 0;
            // The deploy sound plays once per reveal. playedDeploy is cleared only when the turret
            // hides again.
            if (!playedDeploy) {
                playSound(ModSounds.TURRET_DEPLOY);
                playedDeploy = true;
                setConcealed(false);
            }
        } else if (!concealed && ticksWithoutTarget >= CONCEAL_AFTER_TICKS) {
            ticksWithoutTarget = 0;
            playedDeploy = false;
            playSound(ModSounds.TURRET_RETRACT);
            setConcealed(true);
        } else {
            ticksWithoutTarget++;
        }
    }

    private void setConcealed(boolean concealed) {
        if (field_11863 != null
                && method_11010().method_11654(TurretBlock.CONCEALED) != concealed) {
            // Flag 3 updates the neighbours and sends the change to the clients.
            field_11863.method_8652(field_11867,
                    method_11010().method_11657(TurretBlock.CONCEALED, concealed),
                    3);
        }
    }

    /**
     * Check that a shot can be fired, charge its cost and remember the
     * ammo to fire it with. Returns the base on success.
     */
    private Optional<TurretBaseBlockEntity> beginShot() {
        // This is cleared first so a failed attempt never leaves stale ammo from an earlier shot
        // in place.
        lastAmmo = null;
        Optional<TurretBaseBlockEntity> base = getBase();
        if (base.isEmpty()) {
            return Optional.empty();
        }

        TurretBaseLogic logic = base.get().getLogic();
        TurretType type = getTurretType();
        // The cooldown, active state and energy are all checked before anything is taken from the
        // base.
        if (ticksSinceShot < logic.getFireCooldownTicks(type)
                || !logic.isActive()
                || !logic.hasEnergyForShot(type)) {
            return Optional.empty();
        }

        // The ammo is drawn before the energy is consumed: if this fails,
        // nothing is charged and nothing is fired.
        if (logic.getRequiredAmmo(type).isPresent()) {
            Optional<AmmoDraw> drawn = logic.drawAmmo(type);
            if (drawn.isEmpty()) {
                return Optional.empty();
            }
            lastAmmo = drawn.get();
        }

        // ticksSinceShot is reset only once the shot has been paid for.
        logic.consumeShotEnergy(type);
        ticksSinceShot = 0;
        return base;
    }

    /**
     * Fire a projectile shot if the turret is ready and the base can pay
     * for it.
     *
     * @param direction aim direction for the shot
     * @param speedFactor how hard the shot leaves the barrel
     * @param target the entity that will be the target of the shot, if any
     * @return whether the shot was taken
     */
    public boolean fire(class_243 direction, float speedFactor, @Nullable class_1297 target) {
        if (!(field_11863 instanceof class_3218 serverLevel)) {
            return false;
        }

        TurretWeapon weapon = TurretWeapon.of(getTurretType());
        if (weapon.kind() != TurretWeapon.Kind.PROJECTILE) {
            return false;
        }

        Optional<TurretBaseBlockEntity> base = beginShot();
        if (base.isEmpty()) {
            return false;
        }

        TurretBaseLogic logic = base.get().getLogic();
        TurretType type = getTurretType();
        float inaccuracy = (float) (logic.getAccuracyDeviation(type) / 20.0);
        class_243 origin = class_243.method_24953(field_11867);

        // All scattershot projectiles share one ammo draw and one energy charge.
        for (int i = 0; i <= logic.getScattershotCount(); i++) {
            TurretProjectile projectile = weapon.factory()
                    .create(serverLevel, lastAmmo, target);
            // When the factory gives no projectile for this ammo, that pellet is skipped, but the
            // shot still counts as taken.
            if (projectile == null) {
                continue;
            }
            projectile.setBase(base.get());
            projectile.method_33574(origin);
            projectile.method_7485(direction.field_1352, direction.field_1351, direction.field_1350,
                    weapon.speed() * speedFactor, inaccuracy);

            if (logic.getDamageAmpLevel() > 0) {
                // Extra sound when the damage amp is installed.
                playSound(ModSounds.AMPED);
            }
            playSound(weapon.launchSound());
            serverLevel.method_8649(projectile);
        }
        return true;
    }

    // Plays a sound at the turret with the configured turret volume.
    private void playSound(class_3414 sound) {
        if (field_11863 != null) {
            field_11863.method_8396(null, field_11867, sound,
                    class_3419.field_15245,
                    (float) OMTConfig.get().turrets.turretSoundVolume,
                    field_11863.method_8409().method_43057() + 0.5f);
        }
    }

    public static void clientTick(class_1937 level, class_2338 pos, class_2680 state, TurretBlockEntity turret) {
        // The previous values are stored before the update so that getRenderYaw and getRenderPitch
        // can interpolate between ticks.
        turret.prevRenderYaw = turret.renderYaw;
        turret.prevRenderPitch = turret.renderPitch;

        // Eases towards the synced aim by a fixed fraction of the
        // remaining angle each tick.
        turret.renderYaw += TurretMath.angleDifference(
                turret.renderYaw, turret.yaw) * CLIENT_TURN_RATE;
        turret.renderPitch += (turret.pitch - turret.renderPitch) * CLIENT_TURN_RATE;
    }

    public float getRenderYaw(float partialTick) {
        return prevRenderYaw + TurretMath.angleDifference(
                prevRenderYaw, renderYaw) * partialTick;
    }

    public float getRenderPitch(float partialTick) {
        return prevRenderPitch + (renderPitch - prevRenderPitch) * partialTick;
    }

    @Override
    protected void readData(class_2487 tag, class_7225.class_7874 registries) {
        // Older saved data may not have this key. When it is missing, the current value is kept
        // instead of being reset to 0.
        if (tag.method_10545("TicksSinceShot")) {
            ticksSinceShot = tag.method_10550("TicksSinceShot");
        }
        yaw = tag.method_10583("Yaw");
        pitch = tag.method_10583("Pitch");

        // The smoothed render angles are seeded from the first data received, so a freshly loaded
        // turret doesn't sweep from 0 to its aim.
        if (!renderInitialised) {
            renderYaw = prevRenderYaw = yaw;
            renderPitch = prevRenderPitch = pitch;
            renderInitialised = true;
        }
    }

    @Override
    protected void writeData(class_2487 tag, class_7225.class_7874 registries) {
        // The saved data is the client aim plus the shot timer. The timer is kept off the client
        // sync.
        writeClientData(tag, registries);
        tag.method_10569("TicksSinceShot", ticksSinceShot);
    }

    @Override
    protected void writeClientData(class_2487 tag, class_7225.class_7874 registries) {
        tag.method_10548("Yaw", yaw);
        tag.method_10548("Pitch", pitch);
    }
}
