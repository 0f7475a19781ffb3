package pellaren.openmodularturrets.core.target;

import pellaren.openmodularturrets.core.world.BlockPosition;

/** The five independent targeting metrics, each scaled by a per-turret weight. */
public enum TargetingPriority {
    /** Weights the current health. */
    MAX_HP,
    /** Weights the health already lost. */
    HP_REMAINING,
    /** Weights the Euclidean distance. */
    DISTANCE,
    /** Weights the armor points plus one. */
    ARMOR,
    /** Weights whether the target is a player. */
    PLAYER;

    /** The weighted, integer-rounded value of one metric for one candidate. */
    public long value(TargetEntity entity, BlockPosition turret, int weight) {
        return switch (this) {
            // Each metric is floored before weighting, so fractional health is lost; for example
            // 7.9 health with weight 3 scores 21.
            case MAX_HP -> clamp(entity.getHealth()) * weight;
            // Widened to double so the subtraction of two floats is not rounded again before
            // flooring.
            case HP_REMAINING -> clamp((double) entity.getMaxHealth() - entity.getHealth()) * weight;
            case DISTANCE -> clamp(distance(entity, turret)) * weight;
            case ARMOR -> (clamp(entity.getArmor()) + 1) * weight;
            // Only players score, and a player with weight 2 adds 200.
            case PLAYER -> entity.isPlayer() ? 100L * weight : 0L;
        };
    }

    /** The summed score of all five metrics, ties are broken by candidate order. */
    public static long score(TargetEntity entity, BlockPosition turret, int[] weights) {
        long score = 0;
        for (TargetingPriority priority : values()) {
            // Weights are read by ordinal, so reordering these constants silently changes which
            // weight applies to which metric.
            score += priority.value(entity, turret, weights[priority.ordinal()]);
        }
        return score;
    }

    private static long clamp(double value) {
        // Capped to int range so huge or infinite values cannot overflow; NaN passes the min and
        // max calls and casts to 0.
        return (long) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, Math.floor(value)));
    }

    private static double distance(TargetEntity entity, BlockPosition turret) {
        double dx = turret.x() - entity.getX();
        double dy = turret.y() - entity.getY();
        double dz = turret.z() - entity.getZ();
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
