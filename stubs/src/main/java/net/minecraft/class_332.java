/* Stand-in for Minecraft 1.21.1 DrawContext (intermediary class_332): every draw call does nothing. */
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;

/** Draw calls do nothing, but an item with a builtin renderer is drawn through that renderer's code. */
public class class_332 {
    private final class_4597.class_4598 vertexConsumers;
    private final class_4587 matrices = new class_4587();

    public class_332(class_310 client, class_4597.class_4598 vertexConsumers) {
        // Ignores the client, which the real context keeps.
        this.vertexConsumers = vertexConsumers;
    }

    /** drawItem: the stack at (x, y), through its item's builtin renderer when it has one. */
    public void method_51427(class_1799 stack, int x, int y) {
        BuiltinItemRendererRegistry.DynamicItemRenderer renderer = stack.method_7960() ? null
                : BuiltinItemRendererRegistry.INSTANCE.get(stack.method_7909());
        if (renderer != null) {
            matrices.method_22903();
            matrices.method_46416(x, y, 0.0F);
            renderer.render(stack, class_811.field_4317, matrices, vertexConsumers, class_310.FULL_LIGHT, class_4608.field_21444);
            matrices.method_22909();
        }
    }

    /** drawTexture */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    /** drawText; returns the x just past the text, like the real one. */
    public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        // The shadow flag is ignored; the real one returns 1 more for shadowed text.
        return x + textRenderer.method_27525(text);
    }

    /** drawText of a plain string; returns the x just past the text. */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        return x + textRenderer.method_1727(text);
    }

    /** drawTooltip of one line */
    public void method_51438(class_327 textRenderer, class_2561 text, int x, int y) {
    }

    /** drawTooltip of several lines */
    public void method_51434(class_327 textRenderer, List<class_2561> text, int x, int y) {
    }

    /** enableScissor */
    public void method_44379(int x1, int y1, int x2, int y2) {
    }

    /** disableScissor */
    public void method_44380() {
    }
}
