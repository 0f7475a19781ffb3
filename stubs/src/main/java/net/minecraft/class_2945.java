/* Stand-in for Minecraft 1.21.1 DataTracker (intermediary class_2945). */
package net.minecraft;

/**
 * The values of an entity that are synced to clients. The mod tracks none of its own, so only the builder is
 * here: what initDataTracker (class_1297.method_5693) receives.
 */
public class class_2945 {
    private class_2945() {
    }

    /* Stand-in for DataTracker.Builder. */
    public static class class_9222 {
        /**
         * Ignores the entity, which the real builder keeps.
         */
        public class_9222(class_1297 entity) {
        }
    }
}
