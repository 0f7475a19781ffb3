/* Stand-in for Minecraft 1.21.1 ItemEntity (intermediary class_1542). */
package net.minecraft;

/**
 * An item stack lying or flying in the world, by the stand-in's own plain rules. Each tick it falls (0.05 per
 * tick unless it has no gravity), moves by its velocity, stops on the first block in its way (landing on top of
 * a block below it), and keeps nine tenths of its velocity. It despawns after five minutes, when its stack is
 * empty, or 64 blocks below the world.
 */
public class class_1542 extends class_1297 {
    private static final int INFINITE_PICKUP_DELAY = 32767;
    private static final int DESPAWN_AGE = 6000;

    private class_1799 stack = class_1799.field_8037;
    private int pickupDelay;

    public class_1542(class_1299<? extends class_1542> type, class_1937 world) {
        super(type, world);
    }

    /** An item entity at rest at the position. */
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        // Minecraft gives it a random sideways push and 0.2 upward; this stub starts it at rest.
        this(class_1299.field_6052, world);
        method_5814(x, y, z);
        this.stack = stack;
    }

    /** getStack */
    public class_1799 method_6983() {
        return stack;
    }

    /** setStack */
    public void method_6979(class_1799 stack) {
        this.stack = stack;
    }

    /** setPickupDelayInfinite: nobody can pick it up. */
    public void method_6989() {
        pickupDelay = INFINITE_PICKUP_DELAY;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (stack.method_7960()) {
            method_31472();
            return;
        }
        if (pickupDelay > 0 && pickupDelay != INFINITE_PICKUP_DELAY) {
            pickupDelay--;
        }
        class_243 velocity = method_18798();
        if (!method_5740()) {
            // Minecraft uses 0.04 for items.
            velocity = velocity.method_1023(0.0, 0.05, 0.0);
        }
        class_243 from = method_19538();
        class_243 to = from.method_1019(velocity);
        class_3965 hit = method_37908().method_17742(new class_3959(from, to, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, this));
        if (hit.method_17783() == class_239.class_240.field_1332) {
            class_2338 block = hit.method_17777();
            if (velocity.field_1351 < 0.0 && block.method_10264() + 1 <= from.field_1351 + 1.0E-7) {
                // landed on top of the block below
                method_5814(to.field_1352, block.method_10264() + 1, to.field_1350);
                velocity = class_243.field_1353;
            } else {
                // ran into a block beside or above it
                velocity = class_243.field_1353;
            }
        } else {
            method_33574(to);
        }
        method_18799(velocity.method_1021(0.9));
        if (!method_37908().method_8608() && field_6012 >= DESPAWN_AGE) {
            method_31472();
        } else if (method_23318() < method_37908().method_31607() - 64) {
            method_31472();
        }
    }
}
