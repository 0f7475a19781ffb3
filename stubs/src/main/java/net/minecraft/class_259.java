/* Stand-in for Minecraft 1.21.1 VoxelShapes (intermediary class_259). */
package net.minecraft;

import java.util.List;

public final class class_259 {
    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL_CUBE = method_1081(0, 0, 0, 1, 1, 1);

    private class_259() {
    }

    public static class_265 method_1073() {
        return EMPTY;
    }

    public static class_265 method_1077() {
        return FULL_CUBE;
    }

    public static class_265 method_1081(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        // Minecraft's cuboid throws when a minimum exceeds its maximum, while this stub makes the
        // box without that check.
        return new class_265(List.of(new class_238(minX, minY, minZ, maxX, maxY, maxZ)));
    }
}
