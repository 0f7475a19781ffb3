/* Stand-in for Minecraft 1.21.1 ShapeContext (intermediary class_3726). */
package net.minecraft;

/** Who asks for a block's shape: an entity, or no one. */
public interface class_3726 {
    class_3726 ABSENT = new class_3726() {
    };

    static class_3726 method_16195(class_1297 entity) {
        if (entity == null) {
            return ABSENT;
        }
        // Unlike the real entity context, this one keeps nothing of the entity.
        return new class_3726() {
        };
    }
}
