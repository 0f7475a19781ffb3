/*
 * Connects each projectile entity type to the renderer that draws it. Bullets are camera-facing
 * billboards half a block wide. Arrows and rockets share the arrow-shaped renderer with different
 * textures and hidden times. Grenade, blazing clay, potato and disposable reuse vanilla renderer
 * classes. Plasma has its own renderer, and its model layer is registered first in the same call.
 */
package pellaren.openmodularturrets.client.render.entity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_6344;
import net.minecraft.class_953;

import pellaren.openmodularturrets.OMT;
import pellaren.openmodularturrets.compat.VersionCompat;
import pellaren.openmodularturrets.registry.ModEntities;

/** Registers each projectile entity with its renderer. */
@Environment(EnvType.CLIENT)
public final class ProjectileRenderers {

    /**
     * The arrow uses the vanilla arrow texture in the minecraft namespace, while the other
     * textures come from this mod's namespace.
     */
    private static final class_2960 ARROW_TEXTURE =
            VersionCompat.id("minecraft", "textures/entity/projectiles/arrow.png");
    private static final class_2960 ROCKET_TEXTURE =
            OMT.id("textures/entity/projectile/rocket.png");
    private static final class_2960 BULLET_TEXTURE =
            OMT.id("textures/entity/projectile/bullet.png");
    private static final float BULLET_SIZE = 0.5F;

    private ProjectileRenderers() {
        // Static holder; never instantiated.
    }

    public static void register() {
        // PlasmaRenderer.LAYER gets a layer definition from createLayer, which the plasma
        // renderer's model can then be built from.
        EntityModelLayerRegistry.registerModelLayer(PlasmaRenderer.LAYER,
                PlasmaRenderer::createLayer);

        EntityRendererRegistry.register(ModEntities.BULLET, context ->
                new BillboardRenderer<>(context, BULLET_TEXTURE, BULLET_SIZE));
        // Grenade and blazing clay are both given the same vanilla renderer constructor.
        EntityRendererRegistry.register(ModEntities.GRENADE, class_953::new);
        EntityRendererRegistry.register(ModEntities.BLAZING_CLAY, class_953::new);

        EntityRendererRegistry.register(ModEntities.ARROW, context ->
                new ArrowShapedRenderer<>(context, ARROW_TEXTURE, 0));
        // Rockets stay hidden for their first two ticks.
        EntityRendererRegistry.register(ModEntities.ROCKET, context ->
                new ArrowShapedRenderer<>(context, ROCKET_TEXTURE, 2));

        EntityRendererRegistry.register(ModEntities.PLASMA, PlasmaRenderer::new);
        EntityRendererRegistry.register(ModEntities.POTATO, class_6344::new);
        EntityRendererRegistry.register(ModEntities.DISPOSABLE, class_6344::new);
    }
}
