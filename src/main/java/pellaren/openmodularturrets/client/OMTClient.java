/*
 * Registers every client-side hook once, at startup: packet receivers, menu screens, model layers,
 * block-entity and item renderers, a cutout render layer for fences, projectile renderers and
 * tooltip line sources. Ordering matters in two places. Turret and lever model layers are
 * registered before the renderers that depend on them. The five tooltip appenders are added to a
 * single loader tooltip event through ClientCompat, so each is called for every item tooltip that
 * is built.
 */
package pellaren.openmodularturrets.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.BuiltinItemRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.minecraft.class_1921;
import net.minecraft.class_3929;
import net.minecraft.class_5616;

import pellaren.openmodularturrets.client.compat.ClientCompat;
import pellaren.openmodularturrets.client.model.TurretModels;
import pellaren.openmodularturrets.client.network.ClientPacketHandlers;
import pellaren.openmodularturrets.client.render.blockentity.CamoTrapRenderer;
import pellaren.openmodularturrets.client.render.blockentity.LeverRenderer;
import pellaren.openmodularturrets.client.render.blockentity.TurretRenderer;
import pellaren.openmodularturrets.client.render.effect.RayRenderer;
import pellaren.openmodularturrets.client.render.entity.ProjectileRenderers;
import pellaren.openmodularturrets.client.render.item.LeverItemRenderer;
import pellaren.openmodularturrets.client.render.item.TurretItemRenderer;
import pellaren.openmodularturrets.client.screen.GeneratorScreen;
import pellaren.openmodularturrets.client.screen.TurretBaseScreen;
import pellaren.openmodularturrets.client.tooltip.AmmoTooltip;
import pellaren.openmodularturrets.client.tooltip.GeneratorTooltip;
import pellaren.openmodularturrets.client.tooltip.LeverTooltip;
import pellaren.openmodularturrets.client.tooltip.ModuleTooltip;
import pellaren.openmodularturrets.client.tooltip.TurretBaseTooltip;
import pellaren.openmodularturrets.registry.ModBlockEntities;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.registry.ModItems;
import pellaren.openmodularturrets.registry.ModMenus;

/**
 * The client half of the mod: screens, block-entity renderers, item models and tooltip lines.
 */
@Environment(EnvType.CLIENT)
public class OMTClient implements ClientModInitializer {
  @Override
  public void onInitializeClient()
  {
    // Installs the receivers for packets sent from the server.
    ClientPacketHandlers.init();

    // Binds each menu type to the screen the client opens when the server opens that menu.
    class_3929.method_17542(ModMenus.TURRET_BASE, TurretBaseScreen::new);
    class_3929.method_17542(ModMenus.GENERATOR, GeneratorScreen::new);

    // TurretModels requires its layer definitions to be registered before the first bake, so this
    // runs ahead of the turret renderer registration.
    TurretModels.registerLayers();
    RayRenderer.init();
    class_5616.method_32144(ModBlockEntities.TURRET, TurretRenderer::new);

    // The lever's layer is registered, with LeverRenderer.createLayer as its definition, before
    // the block-entity and item renderers that use LeverRenderer.
    EntityModelLayerRegistry.registerModelLayer(LeverRenderer.LAYER, LeverRenderer::createLayer);
    class_5616.method_32144(ModBlockEntities.LEVER, LeverRenderer::new);
    // The lever item is drawn by a builtin renderer instead of a baked item model.
    BuiltinItemRendererRegistry.INSTANCE.register(ModItems.LEVER, new LeverItemRenderer());
    class_5616.method_32144(ModBlockEntities.CAMO_TRAP, CamoTrapRenderer::new);

    // The fences are see-through, so they go in the cutout layer.
    ModBlocks.FENCES.forEach(fence ->
        BlockRenderLayerMap.INSTANCE.putBlock(fence, class_1921.method_23581()));

    TurretItemRenderer.register(ModItems.TURRETS);

    ProjectileRenderers.register();

    // Each appender becomes its own listener, which drops the event's context argument, so these
    // five add their lines in registration order.
    ClientCompat.registerTooltip(TurretBaseTooltip::append);
    ClientCompat.registerTooltip(AmmoTooltip::append);
    ClientCompat.registerTooltip(ModuleTooltip::append);
    ClientCompat.registerTooltip(LeverTooltip::append);
    ClientCompat.registerTooltip(GeneratorTooltip::append);
  }
}
