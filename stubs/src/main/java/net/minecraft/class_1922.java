/* Stand-in for Minecraft 1.21.1 BlockView (intermediary class_1922). */
package net.minecraft;

/** Blocks and block entities by position, and ray casts against block shapes. */
public interface class_1922 {
    class_2586 method_8321(class_2338 pos);

    class_2680 method_8320(class_2338 pos);

    /**
     * The first block shape the segment from the context's start to its end enters, walking the blocks the
     * segment passes in order; a start inside a shape hits at once. A miss reports the end point.
     */
    default class_3965 method_17742(class_3959 context) {
        // A zero-length segment still tests the start block here and can hit; the real raycast
        // misses at once when start equals end.
        class_243 start = context.method_17750();
        class_243 end = context.method_17747();
        double dx = end.field_1352 - start.field_1352;
        double dy = end.field_1351 - start.field_1351;
        double dz = end.field_1350 - start.field_1350;
        int x = (int) Math.floor(start.field_1352);
        int y = (int) Math.floor(start.field_1351);
        int z = (int) Math.floor(start.field_1350);
        int endX = (int) Math.floor(end.field_1352);
        int endY = (int) Math.floor(end.field_1351);
        int endZ = (int) Math.floor(end.field_1350);
        int stepX = Double.compare(dx, 0.0);
        int stepY = Double.compare(dy, 0.0);
        int stepZ = Double.compare(dz, 0.0);
        // Fractions of the segment between crossings of block boundaries on each axis, and to the next one.
        double deltaX = stepX == 0 ? Double.POSITIVE_INFINITY : 1.0 / Math.abs(dx);
        double deltaY = stepY == 0 ? Double.POSITIVE_INFINITY : 1.0 / Math.abs(dy);
        double deltaZ = stepZ == 0 ? Double.POSITIVE_INFINITY : 1.0 / Math.abs(dz);
        double nextX = stepX == 0 ? Double.POSITIVE_INFINITY
                : (stepX > 0 ? x + 1 - start.field_1352 : start.field_1352 - x) * deltaX;
        double nextY = stepY == 0 ? Double.POSITIVE_INFINITY
                : (stepY > 0 ? y + 1 - start.field_1351 : start.field_1351 - y) * deltaY;
        double nextZ = stepZ == 0 ? Double.POSITIVE_INFINITY
                : (stepZ > 0 ? z + 1 - start.field_1350 : start.field_1350 - z) * deltaZ;
        int steps = Math.abs(endX - x) + Math.abs(endY - y) + Math.abs(endZ - z);
        for (int i = 0; i <= steps; i++) {
            class_3965 hit = rayHitBlock(context, new class_2338(x, y, z), start, end);
            if (hit != null) {
                return hit;
            }
            if (nextX <= nextY && nextX <= nextZ) {
                if (nextX > 1.0) {
                    break;
                }
                x += stepX;
                nextX += deltaX;
            } else if (nextY <= nextZ) {
                if (nextY > 1.0) {
                    break;
                }
                y += stepY;
                nextY += deltaY;
            } else {
                if (nextZ > 1.0) {
                    break;
                }
                z += stepZ;
                nextZ += deltaZ;
            }
        }
        return class_3965.method_17778(end, facing(-dx, -dy, -dz), class_2338.method_49637(end.field_1352,
                end.field_1351, end.field_1350));
    }

    /** Where the segment enters the shape of the block at pos, nearest to start; null if it does not. */
    private class_3965 rayHitBlock(class_3959 context, class_2338 pos, class_243 start, class_243 end) {
        class_2680 state = method_8320(pos);
        // Fluids are ignored whatever the context's fluid handling says; the real raycast also
        // casts against the fluid shape and keeps the nearer hit.
        class_265 shape = context.method_17748(state, this, pos);
        class_3965 best = null;
        double bestFraction = Double.POSITIVE_INFINITY;
        for (class_238 local : shape.method_1090()) {
            class_238 box = local.method_989(pos.method_10263(), pos.method_10264(), pos.method_10260());
            if (box.method_1006(start)) {
                return new class_3965(start, facing(-(end.field_1352 - start.field_1352),
                        -(end.field_1351 - start.field_1351), -(end.field_1350 - start.field_1350)), pos, true);
            }
            double[] entry = enter(box, start, end);
            if (entry != null && entry[0] < bestFraction) {
                bestFraction = entry[0];
                class_243 point = new class_243(start.field_1352 + (end.field_1352 - start.field_1352) * entry[0],
                        start.field_1351 + (end.field_1351 - start.field_1351) * entry[0],
                        start.field_1350 + (end.field_1350 - start.field_1350) * entry[0]);
                best = new class_3965(point, side((int) entry[1], end, start), pos, false);
            }
        }
        return best;
    }

    /** {fraction along the segment, axis 0/1/2} where it enters the box from outside, or null. */
    private static double[] enter(class_238 box, class_243 from, class_243 to) {
        double[] lo = {box.field_1323, box.field_1322, box.field_1321};
        double[] hi = {box.field_1320, box.field_1325, box.field_1324};
        double[] origin = {from.field_1352, from.field_1351, from.field_1350};
        double[] delta = {to.field_1352 - from.field_1352, to.field_1351 - from.field_1351, to.field_1350 - from.field_1350};
        double entry = Double.NEGATIVE_INFINITY;
        double exit = Double.POSITIVE_INFINITY;
        int axis = -1;
        for (int i = 0; i < 3; i++) {
            if (delta[i] == 0.0) {
                if (origin[i] < lo[i] || origin[i] > hi[i]) {
                    return null;
                }
                continue;
            }
            double t1 = (lo[i] - origin[i]) / delta[i];
            double t2 = (hi[i] - origin[i]) / delta[i];
            double near = Math.min(t1, t2);
            if (near > entry) {
                entry = near;
                axis = i;
            }
            exit = Math.min(exit, Math.max(t1, t2));
        }
        if (axis < 0 || entry < 0.0 || entry > 1.0 || entry > exit) {
            return null;
        }
        return new double[] {entry, axis};
    }

    /** The face of the box on the given axis that a ray going from start toward end enters through. */
    private static class_2350 side(int axis, class_243 end, class_243 start) {
        return switch (axis) {
            case 0 -> end.field_1352 > start.field_1352 ? class_2350.WEST : class_2350.EAST;
            case 1 -> end.field_1351 > start.field_1351 ? class_2350.DOWN : class_2350.UP;
            default -> end.field_1350 > start.field_1350 ? class_2350.NORTH : class_2350.SOUTH;
        };
    }

    /** The direction closest to the vector (north for a zero vector). */
    private static class_2350 facing(double x, double y, double z) {
        class_2350 best = class_2350.NORTH;
        double bestDot = Double.NEGATIVE_INFINITY;
        for (class_2350 direction : class_2350.values()) {
            double dot = x * direction.method_10148() + y * direction.method_10164() + z * direction.method_10165();
            if (dot > bestDot) {
                bestDot = dot;
                best = direction;
            }
        }
        return best;
    }
}
