/* Stand-in for Minecraft 1.21.1 EntityType (intermediary class_1299). */
package net.minecraft;

/**
 * A kind of entity: makes new entities of its kind ({@link #method_5883}), and holds their spawn group and
 * size. The vanilla types that players and tests need are registered in {@code class_7923.field_41177}.
 */
public class class_1299<T extends class_1297> {
    /** PLAYER (players are created directly, not through the type). */
    public static final class_1299<class_1657> field_6097 = register("player",
            class_1300.<class_1657>method_5902(class_1311.field_17715).method_17687(0.6F, 1.8F).method_5904());
    /** ITEM */
    public static final class_1299<class_1542> field_6052 = register("item",
            class_1300.<class_1542>method_5903(class_1542::new, class_1311.field_17715).method_17687(0.25F, 0.25F)
                    .method_27299(6).method_27300(20));
    /** ZOMBIE: the hostile test mob. */
    public static final class_1299<class_1642> field_6051 = register("zombie",
            class_1300.<class_1642>method_5903(class_1642::new, class_1311.field_6302).method_17687(0.6F, 1.95F)
                    .method_27299(8));
    /** HORSE: the passive (and tameable) test mob. */
    public static final class_1299<class_1498> field_6139 = register("horse",
            class_1300.<class_1498>method_5903(class_1498::new, class_1311.CREATURE).method_17687(1.3964844F, 1.6F)
                    .method_27299(10));

    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    final float width;
    final float height;
    private final int maxTrackingRange;
    private final int trackingTickInterval;
    private final boolean saveable;
    private final String name;

    private class_1299(class_4049<T> factory, class_1311 spawnGroup, float width, float height, int maxTrackingRange,
                       int trackingTickInterval, boolean saveable, String name) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.width = width;
        this.height = height;
        this.maxTrackingRange = maxTrackingRange;
        this.trackingTickInterval = trackingTickInterval;
        this.saveable = saveable;
        this.name = name;
    }

    private static <T extends class_1297> class_1299<T> register(String path, class_1300<T> builder) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", path),
                builder.method_5905(path));
    }

    /** create: a new entity of this type in the world (not yet spawned); null for types made otherwise. */
    public T method_5883(class_1937 world) {
        // Minecraft gives null here when the type is not enabled by the world's feature flags;
        // this stub makes no such check.
        return factory.create(this, world);
    }

    /** getSpawnGroup */
    public class_1311 method_5891() {
        return spawnGroup;
    }

    @Override
    public String toString() {
        return name;
    }

    /* Stand-in for EntityType.Builder. */
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6F;
        private float height = 1.8F;
        private int maxTrackingRange = 5;
        private int trackingTickInterval = 3;
        private boolean saveable = true;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        /** create(factory, spawnGroup) */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        /** create(spawnGroup): a type whose entities are not made by the type itself. */
        public static <T extends class_1297> class_1300<T> method_5902(class_1311 spawnGroup) {
            return new class_1300<>((type, world) -> null, spawnGroup);
        }

        /** dimensions */
        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** maxTrackingRange (in chunks) */
        public class_1300<T> method_27299(int maxTrackingRange) {
            this.maxTrackingRange = maxTrackingRange;
            return this;
        }

        /** trackingTickInterval */
        public class_1300<T> method_27300(int trackingTickInterval) {
            this.trackingTickInterval = trackingTickInterval;
            return this;
        }

        /** disableSaving */
        public class_1300<T> method_5904() {
            this.saveable = false;
            return this;
        }

        /** build */
        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, spawnGroup, width, height, maxTrackingRange, trackingTickInterval, saveable, id);
        }
    }

    /* Stand-in for EntityType.EntityFactory. */
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
