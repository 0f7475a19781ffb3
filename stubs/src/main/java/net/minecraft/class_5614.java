/* Stand-in for Minecraft 1.21.1 BlockEntityRendererFactory (intermediary class_5614). */
package net.minecraft;

@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 context);

    /* Stand-in for BlockEntityRendererFactory.Context. */
    public static class class_5615 {
        private final class_776 renderManager;
        private final class_5599 layerRenderDispatcher;

        public class_5615(class_776 renderManager, class_5599 layerRenderDispatcher) {
            this.renderManager = renderManager;
            this.layerRenderDispatcher = layerRenderDispatcher;
        }

        /** getRenderManager */
        public class_776 method_32141() {
            return renderManager;
        }

        /** getLayerRenderDispatcher: the model loader. */
        public class_5599 method_32142() {
            return layerRenderDispatcher;
        }
    }
}
