/* Stand-in for Minecraft 1.21.1 BlockModelRenderer (intermediary class_778). */
package net.minecraft;

public class class_778 {
    class_778() {
    }

    /** render: draws nothing. */
    public void method_3367(class_4587.class_4665 entry, class_4588 vertexConsumer, class_2680 state,
            class_1087 bakedModel, float red, float green, float blue, int light, int overlay) {
    }
}
