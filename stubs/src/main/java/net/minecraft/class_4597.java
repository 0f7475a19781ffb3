/* Stand-in for Minecraft 1.21.1 VertexConsumerProvider (intermediary class_4597). */
package net.minecraft;

public interface class_4597 {
    /* Stand-in for VertexConsumerProvider.Immediate. */
    public static class class_4598 implements class_4597 {
    }
}
