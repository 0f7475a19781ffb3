/*
 * Resolves hitscan shots for the three ray turret types on the server and sends the beams to
 * clients. shoot looks up the turret's Spec, then fires the scattershot count plus one rays. Each
 * ray is aimed at a jittered point, traced against blocks, and checked against the entities along
 * it, nearest first. The first entity that is no farther than the block hit and can be damaged is
 * hurt through hitEntity and damage; for the Arc turret, shootArcChain then jumps on to nearby
 * living entities. A ray that hits no entity ends at the block it hit, which the railgun may
 * break, or is drawn past its aim point. Each beam goes out through ray as one RayPacket, and the
 * class keeps no mutable state.
 */
package pellaren.openmodularturrets.blockentity.turret;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.ToDoubleFunction;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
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
import pellaren.openmodularturrets.entity.projectile.TurretDamage;
import pellaren.openmodularturrets.network.RayPacket;
import pellaren.openmodularturrets.registry.ModDamageTypes;
import pellaren.openmodularturrets.registry.ModSounds;

import org.jetbrains.annotations.Nullable;

/**
 * The hitscan weapons: a straight beam to anything in its path, with the
 * Arc turret's lightning jumping on to nearby targets. Hits are resolved
 * immediately (damage, arc chaining and block destruction), and a {@link
 * RayPacket} is sent to the clients so they can draw the beam.
 */
public final class RayWeapons {
    /** Block distance used when the ray hits no block. */
    private static final double NO_BLOCK_HIT = 500.0;
    /** How many further hops the Arc turret's lightning makes. */
    private static final int ARC_HOPS = 2;
    /** Damage modifier for each target the arc lightning jumps to. */
    private static final double ARC_JUMP_FACTOR = 1 / 3.0;

    /** How one ray turret looks, sounds and hurts. */
    private record Spec(int argb, int duration, boolean lightning,
                        @Nullable class_3414 hitSound,
                        ToDoubleFunction<class_1297> damageModifier,
                        float normalFactor, float bypassFactor,
                        @Nullable class_5321<class_8110> normalType,
                        @Nullable class_5321<class_8110> bypassType) {
    }

    /**
     * Only these three types have a spec. With 10 armour, the laser modifier is (30 - 10) / 20 +
     * 0.1 = 1.1 and the railgun's is 10 / 20 + 0.6 = 1.1; with 0 armour they are 1.6 and 0.6. So
     * the laser hurts lightly armoured targets more and the railgun heavily armoured ones. The
     * laser puts all its damage into its normal type and the railgun all into its bypass type,
     * while the Arc splits 60/40 between both.
     */
    private static final Map<TurretType, Spec> SPECS = Map.of(
            TurretType.LASER_TURRET, new Spec(
                    argb(1f, 0.1f, 0f, 0.38f), 5, false,
                    ModSounds.LASER_HIT,
                    entity -> (30 - armor(entity)) / 20f + 0.1f,
                    1f, 0f, ModDamageTypes.LASER, null),
            TurretType.RAILGUN_TURRET, new Spec(
                    argb(1f, 0.5f, 0f, 0.2f), 3, false,
                    ModSounds.RAIL_GUN_HIT,
                    entity -> armor(entity) / 20f + 0.6f,
                    0f, 1f, null, ModDamageTypes.RAILGUN),
            TurretType.ARC_TURRET, new Spec(
                    argb(0.6f, 0.8f, 1f, 0.6f), 3, true,
                    null,
                    entity -> 1.0, 0.6f, 0.4f,
                    ModDamageTypes.ARC, ModDamageTypes.ARC_ARMOR_BYPASS));

    private RayWeapons() {
    }

    /**
     * Channels are taken in r, g, b, a order but packed with alpha in the top byte, and each is
     * truncated, not rounded. For example, argb(1f, 0.1f, 0f, 0.38f) packs a = 96, r = 255, g =
     * 25, b = 0 as 0x60FF1900. Inputs are meant to lie in 0..1.
     */
    private static int argb(float r, float g, float b, float a) {
        return ((int) (a * 255) << 24) | ((int) (r * 255) << 16)
                | ((int) (g * 255) << 8) | (int) (b * 255);
    }

    /**
     * An entity that isn't a class_1309 counts as zero armour, so it gets the 1.6 laser and 0.6
     * railgun modifiers.
     */
    private static int armor(class_1297 entity) {
        return entity instanceof class_1309 living ? living.method_6096() : 0;
    }

    /**
     * Resolve one shot from a ray turret at its current target.
     *
     * @param origin where the shot is traced from
     * @param renderOrigin where the Arc turret's beam is drawn from (the
     *                     barrel tip)
     */
    public static void shoot(TurretBlockEntity turret, TurretBaseBlockEntity base,
                             class_1297 target, class_243 origin, class_243 renderOrigin) {
        // shoot must run where the turret's level is a class_3218, or this cast throws.
        class_3218 level = (class_3218) turret.method_10997();
        TurretType type = turret.getTurretType();
        Spec spec = SPECS.get(type);
        TurretBaseLogic logic = base.getLogic();

        // Scales the random spread below, so a deviation of zero makes every ray go exactly to
        // aimedAt.
        double accuracy = logic.getAccuracyDeviation(type);

        // Computed once, outside the loop, so every scattershot ray jitters around the same point.
        class_243 aimedAt = new class_243(target.method_23317(), target.method_23320(), target.method_23321());
        // Uses <=, so a scattershot count of 0 still fires one ray and a count of 2 fires three.
        for (int i = 0; i <= logic.getScattershotCount(); i++) {
            // The spread grows with the shot's distance relative to the
            // turret's range, and is wider for small targets.
            double deviationModifier =
                    10d
                            * (target.method_17682() < 0.5 ? 1.5 : 1.0)
                            * (aimedAt.method_1022(origin) * 0.2 / logic.getRange(type) + 0.3);
            // For a target at least 0.5 tall, 10 blocks away, with a range of 20: 10 * 1.0 * (10 *
            // 0.2 / 20 + 0.3) = 4, so scale = 0.012 * accuracy. A smaller target would give 6 and
            // 0.018 * accuracy.
            double scale = 0.003 * deviationModifier * accuracy;

            // Each axis gets its own random draw from the level's random source, scaled by the
            // same factor.
            class_243 shotAt = aimedAt.method_1031(
                    level.field_9229.method_43059() * scale,
                    level.field_9229.method_43059() * scale,
                    level.field_9229.method_43059() * scale);
            // start is a fixed 0.8 step from origin towards shotAt, and the block trace, the
            // entity search and most drawn beams begin there.
            class_243 start = origin.method_1019(shotAt.method_1020(origin)
                    .method_1029().method_1021(0.8));

            // One launch sound per ray.
            playSound(level, turret.method_11016(),
                    TurretWeapon.of(type).launchSound());

            class_3965 blockHit = level.method_17742(new class_3959(
                    start, shotAt, class_3959.class_3960.field_17558,
                    class_3959.class_242.field_1348, target));
            // With no block hit, NO_BLOCK_HIT makes blockRange large enough that no entity on the
            // segment counts as behind a block.
            double blockRange = blockHit.method_17783() == class_239.class_240.field_1332
                    ? blockHit.method_17784().method_1022(start)
                    : NO_BLOCK_HIT;

            boolean hitTarget = false;
            // Because the list is nearest first, the first entity that can be damaged stops the
            // ray. Entities that fail canDamage are passed through to the ones behind them.
            for (class_1297 entity : entitiesOnRay(level, start, shotAt)) {
                // If the intersection is empty the entity counts as in front, though entitiesOnRay
                // only returns entities that do intersect.
                boolean beyondBlock = entity.method_5829()
                        .method_992(start, shotAt)
                        .map(hit -> hit.method_1022(start) > blockRange)
                        .orElse(false);
                if (beyondBlock) {
                    continue;
                }

                if (hitEntity(level, turret, base, spec, entity,
                        type == TurretType.ARC_TURRET)) {
                    // The beam ends at shotAt, the jittered point, not at the entity. Only the Arc
                    // beam starts at the barrel tip.
                    ray(level, spec, type == TurretType.ARC_TURRET
                            ? renderOrigin : start, shotAt);
                    hitTarget = true;
                    // One entity at most is hit per ray.
                    break;
                }
            }

            if (!hitTarget) {
                if (blockHit.method_17783() == class_239.class_240.field_1332) {
                    ray(level, spec, start, blockHit.method_17784());
                    // A block is handled only when no entity was hit on this ray.
                    handleBlockHit(level, type, blockHit.method_17777());
                } else {
                    // Extends the beam to shotAt + 2 * (shotAt - start). With start at 0 and
                    // shotAt at 10 along a line, it is drawn to 30.
                    ray(level, spec, start,
                            shotAt.method_1019(shotAt.method_1020(start).method_1021(2)));
                }
            }
        }
    }

    /** Everything a beam could touch, nearest first. */
    private static List<class_1297> entitiesOnRay(class_3218 level, class_243 start, class_243 shotAt) {
        List<class_1297> result = new ArrayList<>();
        // The search box spans start and shotAt, grown by 1. Each candidate is then kept only if
        // its box really intersects the segment.
        for (class_1297 entity : level.method_8333(null,
                new class_238(start, shotAt).method_1014(1d),
                candidate -> candidate.method_5863() && !candidate.method_7325())) {

            if (entity.method_5829().method_992(start, shotAt).isPresent()) {
                result.add(entity);
            }
        }
        // The intersection is recomputed for each comparison. orElse(0d) is never reached, because
        // every entry intersects.
        result.sort(Comparator.comparingDouble(entity -> entity.method_5829()
                .method_992(start, shotAt)
                .map(hit -> hit.method_1025(start))
                .orElse(0d)));
        return result;
    }

    /** Damage the hit entity and unleash the Arc turret's lightning. */
    private static boolean hitEntity(class_3218 level, TurretBlockEntity turret,
                                     TurretBaseBlockEntity base, Spec spec,
                                     class_1297 entity, boolean arc) {
        // Returning false without side effects lets shoot move on to the next entity on the ray.
        if (!TurretDamage.canDamage(level, base.method_11016(), entity)) {
            return false;
        }

        // A direct hit uses the spec's modifier, while arc jumps use the fixed ARC_JUMP_FACTOR
        // instead.
        damage(level, turret, base, spec, entity,
                spec.damageModifier().applyAsDouble(entity));

        // Chaining runs before the hit sound and starts with ARC_HOPS and a fresh id list for this
        // hit.
        if (arc) {
            // The lightning jumps on to nearby targets.
            shootArcChain(level, base, turret, spec, entity, ARC_HOPS, new ArrayList<>());
        }

        // Only some weapons have a hit sound.
        if (spec.hitSound() != null) {
            // Unlike the launch sound in playSound, this one plays at the entity in the
            // field_15256 category.
            level.method_8396(null, entity.method_24515(), spec.hitSound(),
                    class_3419.field_15256,
                    (float) OMTConfig.get().turrets.turretSoundVolume,
                    level.field_9229.method_43057() + 0.5f);
        }
        return true;
    }

    private static void shootArcChain(class_3218 level, TurretBaseBlockEntity base,
                                      TurretBlockEntity turret, Spec spec,
                                      class_1297 from, int hops, List<Integer> hitIds) {
        // hops counts the jumps still allowed, so the chain reaches at most ARC_HOPS entities past
        // the direct hit.
        if (hops <= 0) {
            return;
        }
        int remaining = hops - 1;
        // from is recorded before the search so it can't be chosen again. The list is shared
        // through the recursion, so no entity appears twice in one chain.
        hitIds.add(from.method_5628());

        // The search radius shrinks with every hop: 3 blocks per hop left, this one included.
        double range = 3 * hops;
        List<class_1309> candidates = level.method_18467(
                class_1309.class,
                new class_238(from.method_19538(), from.method_19538()).method_1014(range));
        // The first eligible candidate in list order is taken, not the nearest. Only one branch is
        // followed per hop.
        for (class_1309 next : candidates) {
            if (hitIds.contains(next.method_5628())) {
                continue;
            }
            if (!TurretDamage.canDamage(level, base.method_11016(), next)) {
                continue;
            }

            // The recursion runs before this jump's damage and beam. From A, the order is: damage
            // C, beam B to C, then damage B, beam A to B.
            shootArcChain(level, base, turret, spec, next, remaining, hitIds);
            // Every jump deals a third of base damage. With base 9, the Arc's 60/40 split gives
            // 1.8 arc and 1.2 bypass damage.
            damage(level, turret, base, spec, next, ARC_JUMP_FACTOR);

            // Both ends are drawn at the source entity's eye height.
            double eye = from.method_5751();
            ray(level, spec,
                    from.method_19538().method_1031(0, eye, 0),
                    next.method_19538().method_1031(0, eye, 0));
            return;
        }
    }

    private static void damage(class_3218 level, TurretBlockEntity turret,
                               TurretBaseBlockEntity base, Spec spec,
                               class_1297 entity, double modifier) {
        TurretBaseLogic logic = base.getLogic();
        TurretType type = turret.getTurretType();

        // For example, base 10 with the laser's 1.1 modifier gives 11.
        float damage = (float) (OMTConfig.get().turrets.get(type).baseDamage * modifier);
        // The damage amp adds a fraction of the victim's current health.
        double amp = logic.getDamageAmpBonus(type);
        if (amp > 0 && entity instanceof class_1309 living) {
            // Health is truncated before scaling. With 19.5 health and amp 0.1, 19 * 0.1 = 1.9 is
            // added.
            damage += (int) living.method_6032() * amp;
        }

        int looting = logic.getLootingLevel(VersionCompat.maxLootingLevel(level));
        // Each non-null type gets its own hurt call with the same looting value, so the Arc hurts
        // the entity twice per hit.
        if (spec.normalType() != null) {
            TurretDamage.hurt(level, entity, spec.normalType(),
                    damage * spec.normalFactor(), null, base.method_11016(), looting);
        }
        if (spec.bypassType() != null) {
            TurretDamage.hurt(level, entity, spec.bypassType(),
                    damage * spec.bypassFactor(), null, base.method_11016(), looting);
        }
    }

    private static void handleBlockHit(class_3218 level, TurretType type, class_2338 pos) {
        // Only the railgun destroys blocks, and never turrets, unbreakable
        // or very hard blocks.
        if (type != TurretType.RAILGUN_TURRET || !OMTConfig.get().turrets.canRailgunDestroyBlocks) {
            return;
        }

        class_2680 state = level.method_8320(pos);
        if (state.method_26204() instanceof TurretBlock) {
            return;
        }
        float hardness = state.method_26214(level, pos);
        // Only hardness in [0, 200) qualifies. Passing false here, unlike the true in
        // TurretBlockEntity.serverTick, breaks the block without dropping it.
        if (hardness >= 0 && hardness < 200) {
            level.method_22352(pos, false);
        }
    }

    private static void ray(class_3218 level, Spec spec, class_243 from, class_243 to) {
        // Every beam, including each arc jump, is a separate packet carrying the spec's colour,
        // duration and lightning flag.
        RayPacket.send(level, new RayPacket(from, to, spec.argb(),
                spec.duration(), spec.lightning()));
    }

    private static void playSound(class_3218 level, class_2338 pos, class_3414 sound) {
        // Plays at the turret's position in the field_15245 category, with the configured volume
        // and a random pitch offset by 0.5.
        level.method_8396(null, pos, sound, class_3419.field_15245,
                (float) OMTConfig.get().turrets.turretSoundVolume,
                level.field_9229.method_43057() + 0.5f);
    }
}
