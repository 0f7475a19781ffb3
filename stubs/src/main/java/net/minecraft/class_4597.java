/* Stand-in for Minecraft 1.21.1 VertexConsumerProvider (intermediary class_4597). */
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /* Stand-in for VertexConsumerProvider.Immediate: hands out a consumer that draws nothing. */
    public static class class_4598 implements class_4597 {
        private final class_4588 discard = new class_4588() {
        };

        public class_4598() {
        }

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return discard;
        }

        /** draw: flushes the layer's buffer, which holds nothing. */
        public void method_22994(class_1921 layer) {
        }
    }
}
