/* Stand-in for Minecraft 1.21.1 FlyingItemEntityRenderer (intermediary class_953): draws the entity as its item. */
package net.minecraft;

/**
 * No render is added, so nothing is drawn here, unlike Minecraft's, which draws the item.
 */
public class class_953<T extends class_1297 & class_3856> extends class_897<T> {
    private static final class_2960 BLOCK_ATLAS = class_2960.method_60656("textures/atlas/blocks.png");

    public class_953(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return BLOCK_ATLAS;
    }
}
