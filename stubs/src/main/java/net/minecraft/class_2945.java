/* Stand-in for Minecraft 1.21.1 DataTracker (intermediary class_2945). */
package net.minecraft;

/**
 * The values of an entity that are synced to clients. The mod tracks none of its own, so this holds only
 * its entity; the builder is what initDataTracker (class_1297.method_5693) receives.
 */
public class class_2945 {
    private final class_1297 trackedEntity;

    private class_2945(class_1297 trackedEntity) {
        this.trackedEntity = trackedEntity;
    }

    /* Stand-in for DataTracker.Builder. */
    public static class class_9222 {
        private final class_1297 entity;

        public class_9222(class_1297 entity) {
            this.entity = entity;
        }

        /** build */
        public class_2945 build() {
            return new class_2945(entity);
        }
    }
}
