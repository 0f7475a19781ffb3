/* Stand-in for Minecraft 1.21.1 ModelPartBuilder (intermediary class_5606): the boxes of one part. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5606 {
    private final List<class_630.class_628> cuboids = new ArrayList<>();
    private int u;
    private int v;

    private class_5606() {
    }

    /** create */
    public static class_5606 method_32108() {
        return new class_5606();
    }

    /** uv: texture offset of the boxes that follow; only kept, as nothing is drawn. */
    public class_5606 method_32101(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    /** cuboid: a box from (offsetX, offsetY, offsetZ) with the given size. */
    public class_5606 method_32097(float offsetX, float offsetY, float offsetZ, float sizeX, float sizeY,
            float sizeZ) {
        // The box keeps no uv offset in this stub, unlike Minecraft, where the offset sets the
        // box's texture coordinates.
        cuboids.add(new class_630.class_628(offsetX, offsetY, offsetZ,
                offsetX + sizeX, offsetY + sizeY, offsetZ + sizeZ));
        return this;
    }

    List<class_630.class_628> build() {
        return List.copyOf(cuboids);
    }
}
