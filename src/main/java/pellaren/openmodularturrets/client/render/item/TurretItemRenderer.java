/*
 * Draws turret items by reusing the turret block renderer's model drawing. register walks a
 * type-to-item map and attaches one renderer to each item whose type TurretModels reports a model
 * for. On its first render, each renderer bakes the whole model map and then keeps it. It then
 * looks up its own type's model, resets its aim to 0, 0 and draws it offset by half a unit on each
 * axis.
 */
package pellaren.openmodularturrets.client.render.item;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;

import pellaren.openmodularturrets.client.model.TurretModel;
import pellaren.openmodularturrets.client.model.TurretModels;
import pellaren.openmodularturrets.client.render.blockentity.TurretRenderer;
import pellaren.openmodularturrets.core.turret.TurretType;

/**
 * Renders the inventory models of the turrets that have one.
 * Registered per item, one renderer for each turret type.
 */
@Environment(EnvType.CLIENT)
public class TurretItemRenderer implements BuiltinItemRendererRegistry.DynamicItemRenderer {

    private final TurretType type;
    /**
     * Null until the first render of this instance; every renderer bakes and holds its own map
     * rather than sharing one.
     */
    private Map<TurretType, TurretModel> models;

    private TurretItemRenderer(TurretType type) {
        this.type = type;
    }

    /** Registers a renderer for each item of a family that has a model. */
    public static void register(Map<TurretType, ? extends class_1935> items) {
        items.forEach((type, item) -> {
            // Types without a model get no renderer, so their items fall back to whatever other
            // rendering they have.
            if (TurretModels.hasModel(type)) {
                BuiltinItemRendererRegistry.INSTANCE.register(item, new TurretItemRenderer(type));
            }
        });
    }

    @Override
    public void render(class_1799 stack, class_811 mode, class_4587 matrices,
                       class_4597 vertexConsumers, int light, int overlay) {
        if (models == null) {
            models = TurretModels.bake(class_310.method_1551().method_31974());
        }
        TurretModel model = models.get(type);
        // A type that passed hasModel but is absent from the baked map draws nothing instead of
        // failing.
        if (model == null) {
            return;
        }
        // Reset before every draw, so an item always shows the turret at zero angles.
        model.setAim(0.0F, 0.0F);
        matrices.method_22903();
        // The half-unit shift on each axis is applied inside the bracketing matrix calls, so it
        // does not carry over into later rendering.
        matrices.method_22904(0.5D, 0.5D, 0.5D);
        TurretRenderer.renderModel(model, matrices, vertexConsumers, light, overlay);
        matrices.method_22909();
    }
}
