/* Stand-in for Minecraft 1.21.1 ParticleTypes (intermediary class_2398). */
package net.minecraft;

public final class class_2398 {
    public static final class_2394 field_11214 = named("portal");
    public static final class_2394 field_11237 = named("large_smoke");
    public static final class_2394 field_11240 = named("flame");
    public static final class_2394 field_11247 = named("bubble");
    public static final class_2394 field_11251 = named("smoke");

    private class_2398() {
    }

    /**
     * These particles are bare objects in no registry, whereas Minecraft registers every particle
     * type.
     */
    private static class_2394 named(String id) {
        String name = "minecraft:" + id;
        return new class_2394() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
