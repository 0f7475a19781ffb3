/* Stand-in for Fabric API's BuiltinItemRendererRegistry: items drawn by code instead of a model. */
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;

public final class BuiltinItemRendererRegistry {
    public static final BuiltinItemRendererRegistry INSTANCE = new BuiltinItemRendererRegistry();

    private final Map<class_1792, DynamicItemRenderer> renderers = new HashMap<>();

    private BuiltinItemRendererRegistry() {
    }

    /** One renderer per item; a second registration throws, like Fabric's. */
    public void register(class_1935 item, DynamicItemRenderer renderer) {
        class_1792 key = item.method_8389();
        if (renderers.putIfAbsent(key, renderer) != null) {
            throw new IllegalArgumentException("A second builtin renderer for " + key);
        }
    }

    /** The item's renderer, or null when it has none. */
    public DynamicItemRenderer get(class_1935 item) {
        return renderers.get(item.method_8389());
    }

    @FunctionalInterface
    public interface DynamicItemRenderer {
        void render(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light,
                int overlay);
    }
}
