/* Stand-in for Minecraft 1.21.1 EntityModelLoader (intermediary class_5599). */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.impl.client.rendering.EntityModelLayerImpl;

/**
 * Bakes model parts from the layers registered through Fabric's EntityModelLayerRegistry. Each
 * layer's model data is asked for once; every getModelPart call bakes a fresh part tree from it.
 */
public class class_5599 {
    private final Map<class_5601, class_5607> models = new HashMap<>();

    public class_5599() {
    }

    /** getModelPart: throws for a layer nobody registered, like the real one. */
    public class_630 method_32072(class_5601 layer) {
        // Data is made on first request here, unlike Minecraft, which builds every layer's data
        // when resources reload.
        class_5607 data = models.computeIfAbsent(layer, key -> {
            var provider = EntityModelLayerImpl.PROVIDERS.get(key);
            return provider == null ? null : provider.createModelData();
        });
        if (data == null) {
            throw new IllegalArgumentException("No model for layer " + layer);
        }
        return data.method_32109();
    }
}
