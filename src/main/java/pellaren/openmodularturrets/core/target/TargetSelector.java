package pellaren.openmodularturrets.core.target;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import pellaren.openmodularturrets.core.base.TargetingSettings;
import pellaren.openmodularturrets.core.security.PlayerIdentity;
import pellaren.openmodularturrets.core.security.PlayerInfo;
import pellaren.openmodularturrets.core.security.TrustManager;
import pellaren.openmodularturrets.core.settings.LogicSettings;
import pellaren.openmodularturrets.core.turret.TurretMath;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.BaseWorld;
import pellaren.openmodularturrets.core.world.BlockPosition;
import pellaren.openmodularturrets.core.world.Box;
import pellaren.openmodularturrets.core.world.Face;
import pellaren.openmodularturrets.core.world.Vector3;

/**
 * Pure target finding and target qualification.
 *
 * <p>Classification honors the blocked / forced override lists, players are
 * checked through the trust manager (including the team rule), tamed mobs of
 * the owner or trusted players and ownerless tamed horses are ignored, and the
 * relativistic turret skips slowed targets.
 */
public final class TargetSelector {

    /** How a loader mob category is treated by default, overridable by config lists. */
    public enum Classification {
        /**
         * Declaration order here carries no meaning; classify assigns these directly.
         */
        BLOCKED,
        HOSTILE,
        NEUTRAL,
        NONE
    }

    private final LogicSettings settings;
    private final TrustManager trust;
    private final BaseWorld world;

    public TargetSelector(LogicSettings settings, TrustManager trust, BaseWorld world) {
        this.settings = settings;
        this.trust = trust;
        this.world = world;
    }

    public Classification classify(TargetEntity entity) {
        String type = entity.getTypeId();
        // Blocked beats both forced lists, and forced-neutral beats forced-hostile when a type
        // appears in both.
        if (settings.blockedEntities().contains(type)) {
            return Classification.BLOCKED;
        }
        if (settings.forcedNeutralEntities().contains(type)) {
            return Classification.NEUTRAL;
        }
        if (settings.forcedHostileEntities().contains(type)) {
            return Classification.HOSTILE;
        }
        return switch (entity.getCategory()) {
            case MONSTER -> Classification.HOSTILE;
            case PASSIVE -> Classification.NEUTRAL;
            case OTHER -> Classification.NONE;
        };
    }

    /**
     * The highest-scoring valid candidate, or empty when nothing qualifies.
     * Candidates are queried from the world around the turret.
     */
    public Optional<TargetEntity> findBest(TurretType type, BlockPosition turret, Face face,
            TargetingSettings targeting, boolean multiTargeting, Collection<Integer> takenByOthers) {
        // The query box is one block larger than the range; isInRange below does the exact cut.
        List<TargetEntity> candidates = world.getLivingEntities(
                Box.around(turret, targeting.getRange() + 1));

        // Indexed by TargetingPriority ordinal, so the array needs at least five entries.
        int[] weights = type.getDefaultPriorities();
        TargetEntity best = null;
        // Starts at the minimum so any valid candidate wins, even with a very negative score.
        long bestScore = Long.MIN_VALUE;
        for (TargetEntity candidate : candidates) {
            // Only filters when multi-targeting is on; otherwise takenByOthers is ignored.
            if (multiTargeting && takenByOthers.contains(candidate.getId())) {
                continue;
            }

            if (isValidTarget(candidate, type, turret, face, targeting)) {
                long score = TargetingPriority.score(candidate, turret, weights);
                // Strict comparison keeps the earliest candidate on a tie.
                if (score > bestScore) {
                    bestScore = score;
                    best = candidate;
                }
            }
        }
        return Optional.ofNullable(best);
    }

    public boolean isValidTarget(TargetEntity candidate, TurretType type, BlockPosition turret,
            Face face, TargetingSettings targeting) {
        // Health is checked as well, since an entity can report alive at zero health.
        if (!candidate.isAlive() || candidate.getHealth() <= 0) {
            return false;
        }

        Classification classification = classify(candidate);
        if (classification == Classification.BLOCKED) {
            return false;
        }

        Optional<PlayerInfo> player = candidate.getPlayer();
        if (player.isPresent()) {
            // The per-turret and global switches both have to allow players.
            if (!targeting.isTargetPlayers() || !settings.globalCanTargetPlayers()) {
                return false;
            }
            // Never target players in creative or spectator mode, the owner, trusted players,
            // operators, or teammates.
            if (candidate.isCreativeOrSpectator() || trust.isProtectedFromTargeting(player.get())) {
                return false;
            }
        }

        // Cheap range test before the ray cast in canSee.
        if (!isInRange(candidate, turret, targeting.getRange())) {
            return false;
        }
        if (!canSee(candidate, turret, face)) {
            return false;
        }

        // Tamed mobs: spare those of the owner and trusted players, and ownerless tamed horses.
        Optional<PlayerIdentity> owner = candidate.getOwner();
        // Trust includes team members, so a teammate's pets are spared too.
        if (owner.isPresent() && trust.isOwnerOrTrusted(owner.get())) {
            return false;
        }
        // Tamed horses with an owner are already handled by the trust check above.
        if (owner.isEmpty() && candidate.isTamedHorse()) {
            return false;
        }

        // The relativistic turret skips targets that are already slowed.
        if (type == TurretType.RELATIVISTIC_TURRET && candidate.hasSlowness()) {
            return false;
        }

        // A type that is neutral is only targeted through this branch, never through the mob
        // switch.
        if (classification == Classification.NEUTRAL
                && targeting.isTargetPassive()
                && settings.globalCanTargetNeutrals()) {
            return true;
        }
        if (classification == Classification.HOSTILE
                && targeting.isTargetMobs()
                && settings.globalCanTargetMobs()) {
            return true;
        }
        // Players reaching here passed every player check; NONE-classified entities that are not
        // players are rejected.
        return player.isPresent();
    }

    /** Chebyshev distance between the entity position and the turret block position. */
    public static boolean isInRange(TargetEntity candidate, BlockPosition turret, int range) {
        // Example: an entity at offset (3.2, -1, 0.5) is at distance 3.2 and is in range 4; the
        // offset is measured from the block corner, not its centre.
        double distance = Math.max(
                Math.max(Math.abs(candidate.getX() - turret.x()),
                        Math.abs(candidate.getY() - turret.y())),
                Math.abs(candidate.getZ() - turret.z()));
        return distance <= range;
    }

    /** Aim arc first, then a world ray cast for line of sight. */
    public boolean canSee(TargetEntity candidate, BlockPosition turret, Face face) {
        // The eye sits at the block centre, while isInRange measures from the block corner.
        double eyeX = turret.x() + 0.5;
        double eyeY = turret.y() + 0.5;
        double eyeZ = turret.z() + 0.5;
        double targetY = candidate.getY() + candidate.getEyeHeight();

        Vector3 toTarget = new Vector3(
                candidate.getX() - eyeX,
                targetY - eyeY,
                candidate.getZ() - eyeZ);

        // The aim check runs first so the costlier world ray cast only happens for targets within
        // the arc.
        return TurretMath.canAim(face, toTarget)
                && world.hasLineOfSight(eyeX, eyeY, eyeZ, candidate);
    }
}
