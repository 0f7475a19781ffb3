/* Stand-in for Minecraft 1.21.1 Explosion (intermediary class_1927). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * An explosion of some power at a point, by the stand-in's own plain rules. collectBlocksAndDamageEntities hurts
 * and pushes each entity within twice the power that the blast reaches (nothing blocks the line from the centre
 * to the middle of its box): the damage, four per point of power at the centre, falls off linearly to none at the
 * edge. Unless the source type is NONE it also picks the blocks within the power whose blast resistance is below
 * the power; affectWorld breaks them, and each drops its item. Damage comes from the world's "explosion" damage
 * type ("player_explosion" when a living entity caused it).
 */
public class class_1927 {
    private final class_1937 world;
    private final class_1297 entity;
    private final double x;
    private final double y;
    private final double z;
    private final float power;
    private final class_1937.class_7867 sourceType;
    private final List<class_2338> affectedBlocks = new ArrayList<>();

    public class_1927(class_1937 world, class_1297 entity, double x, double y, double z, float power,
            class_1937.class_7867 sourceType) {
        this.world = world;
        this.entity = entity;
        this.x = x;
        this.y = y;
        this.z = z;
        this.power = power;
        this.sourceType = sourceType;
    }

    /** getPosition */
    public class_243 method_55109() {
        return new class_243(x, y, z);
    }

    /** collectBlocksAndDamageEntities */
    public void method_8348() {
        class_243 center = method_55109();
        if (sourceType != class_1937.class_7867.NONE) {
            // Picked by distance and resistance alone, not by the real game's random rays.
            int reach = (int) Math.ceil(power);
            class_2338 origin = class_2338.method_49637(x, y, z);
            for (int dx = -reach; dx <= reach; dx++) {
                for (int dy = -reach; dy <= reach; dy++) {
                    for (int dz = -reach; dz <= reach; dz++) {
                        class_2338 pos = origin.method_10069(dx, dy, dz);
                        class_2680 state = world.method_8320(pos);
                        if (!state.method_26215() && class_243.method_24953(pos).method_1022(center) <= power
                                && state.method_26204().method_9520() < power) {
                            affectedBlocks.add(pos);
                        }
                    }
                }
            }
        }
        double radius = power * 2.0;
        class_238 area = new class_238(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
        for (class_1297 target : world.method_8333(entity, area, e -> true)) {
            class_243 middle = target.method_5829().method_1005();
            double distance = middle.method_1022(center);
            if (target.method_5659(this) || distance > radius || distance == 0.0 || !reaches(center, middle, target)) {
                continue;
            }
            double impact = 1.0 - distance / radius;
            // Linear and all-or-nothing here; vanilla scales by exposure with quadratic falloff.
            target.method_5643(damageSource(), (float) (power * 4.0 * impact));
            target.method_18799(target.method_18798().method_1019(middle.method_1020(center).method_1029().method_1021(impact)));
        }
    }

    /** affectWorld: breaks the collected blocks, each dropping its item. */
    public void method_8350(boolean particles) {
        for (class_2338 pos : affectedBlocks) {
            world.method_22352(pos, true);
        }
    }

    /** Whether no block stands on the line from the centre to the point. */
    private boolean reaches(class_243 center, class_243 point, class_1297 target) {
        return world.method_17742(new class_3959(point, center, class_3959.class_3960.COLLIDER,
                class_3959.class_242.NONE, target)).method_17783() == class_239.class_240.field_1333;
    }

    private class_1282 damageSource() {
        // Only a living entity is the attacker; the real explosion also takes TNT's igniter.
        class_1297 attacker = entity instanceof class_1309 ? entity : null;
        String type = attacker != null ? "player_explosion" : "explosion";
        class_2378<class_8110> damageTypes = world.method_30349().method_30530(class_7924.field_42534);
        class_6880<class_8110> entry = damageTypes.method_40290(
                class_5321.method_29179(class_7924.field_42534, class_2960.method_60656(type)));
        return new class_1282(entry, entity, attacker);
    }
}
