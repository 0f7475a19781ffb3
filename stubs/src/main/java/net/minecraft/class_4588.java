/* Stand-in for Minecraft 1.21.1 VertexConsumer (intermediary class_4588): vertices go nowhere, every call returns the consumer. */
package net.minecraft;

import org.joml.Matrix4f;

public interface class_4588 {
    /** vertex */
    default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        return this;
    }

    /** vertex */
    default class_4588 method_56824(class_4587.class_4665 pose, float x, float y, float z) {
        return this;
    }

    /** color */
    default class_4588 method_39415(int argb) {
        return this;
    }

    /** texture */
    default class_4588 method_22913(float u, float v) {
        return this;
    }

    /** overlay */
    default class_4588 method_22922(int uv) {
        return this;
    }

    /** light */
    default class_4588 method_60803(int uv) {
        return this;
    }

    /** normal */
    default class_4588 method_60831(class_4587.class_4665 pose, float x, float y, float z) {
        return this;
    }
}
