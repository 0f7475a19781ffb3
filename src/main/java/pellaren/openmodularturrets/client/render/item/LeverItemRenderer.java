/*
 * Draws the lever's item form through a lever block renderer, which is built on the first render
 * call and then reused for every later one. Each draw passes the same fixed class_2350 constant
 * and 0.0F, so the stack and mode are ignored.
 */
package pellaren.openmodularturrets.client.render.item;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;

import pellaren.openmodularturrets.client.render.blockentity.LeverRenderer;

/**
 * Inventory renderer for the lever, drawn through its block entity renderer.
 */
@Environment(EnvType.CLIENT)
public class LeverItemRenderer implements BuiltinItemRendererRegistry.DynamicItemRenderer {

    /**
     * Null until the first render, then kept for the life of this item renderer.
     */
    private LeverRenderer renderer;

    @Override
    public void render(class_1799 stack, class_811 mode, class_4587 matrices,
                       class_4597 vertexConsumers, int light, int overlay) {
        if (renderer == null) {
            // Built from the part found under LeverRenderer.LAYER in the client instance's
            // class_310 data, which exists only once rendering has begun.
            renderer = new LeverRenderer(class_310.method_1551().method_31974()
                    .method_32072(LeverRenderer.LAYER));
        }
        // The arguments never vary, so every lever stack looks the same; only matrices, consumers,
        // light and overlay come from the caller.
        renderer.render(class_2350.field_11035, 0.0F, matrices, vertexConsumers, light, overlay);
    }
}
