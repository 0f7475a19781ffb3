/* Stand-in for Minecraft 1.21.1 EntityRenderDispatcher (intermediary class_898). */
package net.minecraft;

import org.joml.Quaternionf;

/** The camera never turns in the stand-in, so its rotation stays the identity. */
public class class_898 {
    private final Quaternionf rotation = new Quaternionf();

    /** getRotation: the camera's rotation. */
    public Quaternionf method_24197() {
        return rotation;
    }
}
