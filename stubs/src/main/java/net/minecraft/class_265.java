/* Stand-in for Minecraft 1.21.1 VoxelShape (intermediary class_265). */
package net.minecraft;

import java.util.List;

/** A shape made of boxes (block-local coordinates, 0..1). */
public class class_265 {
    private final List<class_238> boxes;

    public class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public List<class_238> method_1090() {
        return boxes;
    }
}
