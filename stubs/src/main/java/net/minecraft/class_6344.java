/* Stand-in for Minecraft 1.21.1 EmptyEntityRenderer (intermediary class_6344): draws nothing. */
package net.minecraft;

public class class_6344<T extends class_1297> extends class_897<T> {
    private static final class_2960 BLOCK_ATLAS = class_2960.method_60656("textures/atlas/blocks.png");

    public class_6344(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(T entity) {
        return BLOCK_ATLAS;
    }
}
