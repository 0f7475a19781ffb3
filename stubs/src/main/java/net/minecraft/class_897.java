/* Stand-in for Minecraft 1.21.1 EntityRenderer (intermediary class_897). */
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    /** dispatcher */
    protected final class_898 field_4676;

    protected class_897(class_5617.class_5618 context) {
        this.field_4676 = context.method_32166();
    }

    /** render: the name label would go here; nothing is drawn. */
    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices,
            class_4597 vertexConsumers, int light) {
    }

    /** getTexture */
    public abstract class_2960 method_3931(T entity);
}
