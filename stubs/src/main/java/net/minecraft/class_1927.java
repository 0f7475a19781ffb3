/* Stand-in for Minecraft 1.21.1 Explosion (intermediary class_1927). */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * An explosion of some power at a point. collectBlocksAndDamageEntities hurts and pushes the entities within
 * twice the power (full at the centre, none at the edge, scaled by how many of the entity's box points the blast
 * reaches unblocked) and picks the blocks whose blast resistance the remaining power overcomes; affectWorld
 * breaks them (unless the source type is NONE). Damage comes from the world's "explosion" damage type
 * ("player_explosion" when a living entity caused it).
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
            int reach = (int) Math.ceil(power) + 1;
            class_2338 origin = class_2338.method_49637(x, y, z);
            for (int dx = -reach; dx <= reach; dx++) {
                for (int dy = -reach; dy <= reach; dy++) {
                    for (int dz = -reach; dz <= reach; dz++) {
                        class_2338 pos = origin.method_10069(dx, dy, dz);
                        class_2680 state = world.method_8320(pos);
                        if (state.method_26215() || !world.method_8477(pos)) {
                            continue;
                        }
                        double distance = class_243.method_24953(pos).method_1022(center);
                        double left = power - distance * 0.75 - (state.method_26204().method_9520() + 0.3) * 0.3;
                        if (left > 0) {
                            affectedBlocks.add(pos);
                        }
                    }
                }
            }
        }
        double radius = power * 2.0;
        class_238 area = new class_238(x - radius - 1, y - radius - 1, z - radius - 1,
                x + radius + 1, y + radius + 1, z + radius + 1);
        for (class_1297 target : world.method_8333(entity, area, e -> true)) {
            if (target.method_5659(this)) {
                continue;
            }
            double distance = Math.sqrt(target.method_5707(center)) / radius;
            if (distance > 1.0) {
                continue;
            }
            double dx = target.method_23317() - x;
            double dy = (target instanceof class_1309 ? target.method_23320() : target.method_23318()) - y;
            double dz = target.method_23321() - z;
            double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (length == 0.0) {
                continue;
            }
            double impact = (1.0 - distance) * exposure(center, target);
            float damage = (float) ((impact * impact + impact) / 2.0 * 7.0 * radius + 1.0);
            target.method_5643(damageSource(), damage);
            target.method_18799(target.method_18798().method_1019(
                    new class_243(dx / length * impact, dy / length * impact, dz / length * impact)));
        }
    }

    /** affectWorld: breaks the collected blocks; TNT-like and trigger blasts drop them, others one in power. */
    public void method_8350(boolean particles) {
        boolean dropAll = sourceType == class_1937.class_7867.TNT || sourceType == class_1937.class_7867.TRIGGER;
        for (class_2338 pos : affectedBlocks) {
            boolean drop = dropAll || world.field_9229.method_43057() < 1.0F / power;
            world.method_22352(pos, drop);
        }
    }

    /** The share of points of the target's box (near its corners, and its centre) the blast reaches unblocked. */
    private double exposure(class_243 center, class_1297 target) {
        class_238 box = target.method_5829();
        // Points are set in slightly from the box's faces, so a box resting on a block does not sample inside it.
        double insetX = (box.field_1320 - box.field_1323) * 0.05;
        double insetY = (box.field_1325 - box.field_1322) * 0.05;
        double insetZ = (box.field_1324 - box.field_1321) * 0.05;
        double[] xs = {box.field_1323 + insetX, box.field_1320 - insetX};
        double[] ys = {box.field_1322 + insetY, box.field_1325 - insetY};
        double[] zs = {box.field_1321 + insetZ, box.field_1324 - insetZ};
        List<class_243> points = new ArrayList<>();
        points.add(box.method_1005());
        for (double px : xs) {
            for (double py : ys) {
                for (double pz : zs) {
                    points.add(new class_243(px, py, pz));
                }
            }
        }
        int reached = 0;
        for (class_243 point : points) {
            class_3965 hit = world.method_17742(new class_3959(point, center, class_3959.class_3960.COLLIDER,
                    class_3959.class_242.NONE, target));
            if (hit.method_17783() == class_239.class_240.field_1333) {
                reached++;
            }
        }
        return (double) reached / points.size();
    }

    private class_1282 damageSource() {
        class_1297 attacker = entity instanceof class_1309 ? entity : null;
        String type = attacker != null ? "player_explosion" : "explosion";
        class_2378<class_8110> damageTypes = world.method_30349().method_30530(class_7924.field_42534);
        class_6880<class_8110> entry = damageTypes.method_40290(
                class_5321.method_29179(class_7924.field_42534, class_2960.method_60656(type)));
        return new class_1282(entry, entity, attacker);
    }
}
