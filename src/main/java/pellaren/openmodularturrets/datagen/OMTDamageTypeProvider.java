/*
 * In configure, copies all entries the registry lookup holds for class_7924.field_42534 into the
 * dynamic-registry entries, so they match whatever the lookup supplies; method_10321 gives the
 * fixed label "Damage types". OMTDamageTypeTagProvider uses the same registry key.
 */
package pellaren.openmodularturrets.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

/**
 * Damage-type data generated from the registered damage types.
 */
public class OMTDamageTypeProvider extends FabricDynamicRegistryProvider {
    public OMTDamageTypeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registries) {
        super(output, registries);
    }

    @Override
    protected void configure(class_7225.class_7874 registries, FabricDynamicRegistryProvider.Entries entries) {
        // Add every damage type found in the registry lookup.
        entries.addAll(registries.method_46762(class_7924.field_42534));
    }

    @Override
    public String method_10321() {
        return "Damage types";
    }
}
