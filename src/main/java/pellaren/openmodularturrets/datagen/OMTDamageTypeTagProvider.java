/*
 * Builds two damage-type tags for the registry keyed by class_7924.field_42534, which the
 * constructor passes to the superclass: each ModDamageTypes.PROJECTILE entry goes into
 * class_8103.field_42247, each ARMOR_BYPASSING entry into field_42241. Each bound
 * getOrCreateTagBuilder reference fetches its builder once, before its loop.
 */
package pellaren.openmodularturrets.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_7225;
import net.minecraft.class_7924;
import net.minecraft.class_8103;
import net.minecraft.class_8110;

import pellaren.openmodularturrets.registry.ModDamageTypes;

/**
 * The damage-type tags for the mod's projectile and armor-bypassing damage types.
 */
public class OMTDamageTypeTagProvider extends FabricTagProvider<class_8110> {
    public OMTDamageTypeTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        super(output, class_7924.field_42534, registries);
    }

    @Override
    protected void method_10514(class_7225.class_7874 registries) {
        ModDamageTypes.PROJECTILE.forEach(getOrCreateTagBuilder(class_8103.field_42247)::add);
        ModDamageTypes.ARMOR_BYPASSING.forEach(getOrCreateTagBuilder(class_8103.field_42241)::add);
    }
}
