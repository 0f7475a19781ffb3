/* Stand-in for Fabric API's EntityModelLayerRegistry: model data for extra entity model layers. */
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.impl.client.rendering.EntityModelLayerImpl;
import net.minecraft.class_5601;
import net.minecraft.class_5607;

public final class EntityModelLayerRegistry {
    private EntityModelLayerRegistry() {
    }

    /** One provider per layer; a second registration throws, like Fabric's. The model loader asks it for the data. */
    public static void registerModelLayer(class_5601 modelLayer, TexturedModelDataProvider provider) {
        if (EntityModelLayerImpl.PROVIDERS.putIfAbsent(modelLayer, provider) != null) {
            throw new IllegalArgumentException("Model layer " + modelLayer + " is registered twice");
        }
    }

    @FunctionalInterface
    public interface TexturedModelDataProvider {
        class_5607 createModelData();
    }
}
