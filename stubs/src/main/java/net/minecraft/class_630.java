/* Stand-in for Minecraft 1.21.1 ModelPart (intermediary class_630): a tree of named parts, each with boxes, a pivot and angles. */
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.joml.Quaternionf;

public final class class_630 {
    /** pivotX, pivotY, pivotZ, in 1/16 block. */
    public float field_3657;
    public float field_3656;
    public float field_3655;
    /** pitch, yaw, roll, in radians. */
    public float field_3654;
    public float field_3675;
    public float field_3674;
    /** visible */
    public boolean field_3665 = true;

    private final List<class_628> cuboids;
    private final Map<String, class_630> children;

    public class_630(List<class_628> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    /** getChild: throws for a name this part has no child under, like the real one. */
    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("No child part named " + name);
        }
        return child;
    }

    /**
     * render: walks the visible tree, moving the matrices to each part's pivot and angles. The
     * boxes themselves draw nothing.
     */
    public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
        if (!field_3665 || (cuboids.isEmpty() && children.isEmpty())) {
            return;
        }
        matrices.method_22903();
        method_22703(matrices);
        for (class_630 child : children.values()) {
            child.method_22698(matrices, vertices, light, overlay);
        }
        matrices.method_22909();
    }

    /** rotate: to the pivot (1/16 block units), then roll, yaw and pitch. */
    public void method_22703(class_4587 matrices) {
        matrices.method_46416(field_3657 / 16.0F, field_3656 / 16.0F, field_3655 / 16.0F);
        if (field_3654 != 0.0F || field_3675 != 0.0F || field_3674 != 0.0F) {
            matrices.method_22907(new Quaternionf().rotationZYX(field_3674, field_3675, field_3654));
        }
    }

    /* Stand-in for ModelPart.Cuboid: a box between two corners, in 1/16 block; kept, not drawn. */
    public static final class class_628 {
        final float minX;
        final float minY;
        final float minZ;
        final float maxX;
        final float maxY;
        final float maxZ;

        public class_628(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
            this.minX = minX;
            this.minY = minY;
            this.minZ = minZ;
            this.maxX = maxX;
            this.maxY = maxY;
            this.maxZ = maxZ;
        }
    }
}
