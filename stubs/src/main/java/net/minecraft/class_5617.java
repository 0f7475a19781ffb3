/* Stand-in for Minecraft 1.21.1 EntityRendererFactory (intermediary class_5617). */
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    /* Stand-in for EntityRendererFactory.Context. */
    public static class class_5618 {
        private final class_898 renderDispatcher;
        private final class_5599 modelLoader;

        public class_5618(class_898 renderDispatcher, class_5599 modelLoader) {
            this.renderDispatcher = renderDispatcher;
            this.modelLoader = modelLoader;
        }

        /** getRenderDispatcher */
        public class_898 method_32166() {
            return renderDispatcher;
        }

        /** getPart: the baked model part of a layer. */
        public class_630 method_32167(class_5601 layer) {
            return modelLoader.method_32072(layer);
        }
    }
}
